/*
 * Tests a selection state against one marker. It is true only when the selection has info with a
 * non-null markerId equal to the marker's id, so a selection without info never matches.
 */
package com.gartebex.ui.common.map

import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.MarkerSelectionState

// Предикат для сопоставления маркера с образцом
internal class MarkerMatchPredicate(private val marker: MapMarker) : Function1<MarkerSelectionState, Boolean> {
    override fun invoke(selection: MarkerSelectionState): Boolean {
        val selectedId = selection.info?.markerId
        val targetId = marker.id
        return selectedId?.let { it == targetId } == true
    }
}
