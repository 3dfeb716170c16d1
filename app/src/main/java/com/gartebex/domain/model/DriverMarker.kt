package com.gartebex.domain.model

import android.graphics.Bitmap

/** A drawn marker on the map: its picture, the picture's anchor point, and where it stands. */
data class DriverMarker(
    val bitmap: Bitmap,
    val anchorX: Float,
    val anchorY: Float,
    val id: String,
    val position: GeoPoint,
    val angle: Double = 0.0
)
