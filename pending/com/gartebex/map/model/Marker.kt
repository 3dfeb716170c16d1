package com.gartebex.map.model

import android.graphics.Bitmap

/**
 * A marker of the map library: its icon is anchored at (anchorX, anchorY) of the bitmap.
 */
data class Marker(
    val id: String,
    val icon: Bitmap,
    val anchorX: Float,
    val anchorY: Float,
    val position: LatLng2,
    val rotation: Double
)
