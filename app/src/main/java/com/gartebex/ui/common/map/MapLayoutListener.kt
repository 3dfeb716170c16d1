/*
 * Runs once the OSM map view is laid out. It unregisters itself, passes the view's width and
 * height to the fragment, sets zoom limits from AppConstants and refreshes the presenter.
 */
package com.gartebex.ui.common.map

import android.view.ViewTreeObserver
import com.gartebex.AppConstants
import com.gartebex.client.milleniumtashkent.R
import org.osmdroid.views.MapView

class MapLayoutListener(private val fragment: OsmMapFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val mapView = fragment.view?.findViewById<MapView>(R.id.osmMapView)
        // If the view is not found yet, the listener stays registered and tries again on the next
        // layout pass.
        mapView?.let { view ->
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            fragment.setMapHeight(view.height)
            fragment.setMapWidth(view.width)
            view.setMaxZoomLevel(AppConstants.maxZoom)
            view.setMinZoomLevel(AppConstants.minZoom)
            fragment.presenter.refresh()
        }
    }
}
