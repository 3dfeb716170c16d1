package com.gartebex.ui.common.map.radiusOverlay

import android.location.Location
import com.gartebex.domain.model.MapRectangle

/** Camera events every map fragment (Google or OSM) reports to the presenter of its parent… */
interface MapPresenterBase {
    fun refresh()
    fun cameraMoveStarted()
    fun updateCurrentLocation(location: Location, visibleBounds: MapRectangle?)
    fun updateVisiblePartLocation(location: Location, visibleBounds: MapRectangle?)
    fun bubblesLayoutChanged(x: Int, y: Int)
}
