package com.gartebex.ui.common.map

import com.google.android.gms.maps.GoogleMap

/** Once the Google map has loaded, hides its own toolbar. */
class MapStyleListener(private val googleMap: GoogleMap) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        googleMap.uiSettings.setMapToolbarEnabled(false)
    }
}
