package com.gartebex.map.model

import android.graphics.Bitmap

/** A marker of the map library: */
data class Marker(
    val id: String,
    val icon: Bitmap,
    val anchorX: Float,
    val anchorY: Float,
    val position: LatLng2,
    val rotation: Double
)
