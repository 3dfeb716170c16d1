package com.gartebex.map.core.api

import com.gartebex.map.model.LatLng2

/** What a MapsFragment reports to the screen bound through MapLifecycleBinder. */
interface MapEventsListener {
    fun onMapReady()
    fun onMapTypeChanged(newMapType: MapType)
    fun onCameraChanged(center: LatLng2, centerWithCopyrightPadding: LatLng2)
    fun onMapIdle()
    fun onZoomChanged(zoom: Double)
    fun onMarkerClick(markerId: String)
    /** Screen point of the camera centre, shifted up by the bottom offset, where a pin view goes. */
    fun positionMarkerView(x: Int, y: Int)
}
