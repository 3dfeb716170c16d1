/*
 * Adds three drawing calls to the map contract, all under SkipStrategy: if they are sent while no
 * view is attached, they are dropped rather than replayed.
 */
package com.gartebex.ui.common.map

import androidx.annotation.ColorInt
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MapMvpView : MapContractView {
    @StateStrategyType(SkipStrategy::class)
    fun showAddressPosition(index: Int, position: GeoPoint)
    @StateStrategyType(SkipStrategy::class)
    fun showMapMarker(marker: MapMarker)
    @StateStrategyType(SkipStrategy::class)
    fun drawPolylinePoint(@ColorInt color: Int, width: Float, position: GeoPoint)
}
