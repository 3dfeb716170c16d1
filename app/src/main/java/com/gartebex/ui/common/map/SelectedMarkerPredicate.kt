/*
 * Tests each marker against one selection by comparing ids with plain ==. A selection without info
 * gives a null id, and that null is compared as it is.
 */
package com.gartebex.ui.common.map

import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.MarkerSelectionState

// Предикат для поиска выбранного маркера
internal class SelectedMarkerPredicate(
    private val selection: MarkerSelectionState
) : Function1<MapMarker, Boolean> {
    override fun invoke(marker: MapMarker): Boolean {
        return marker.id == selection.info?.markerId
    }
}
