package com.gartebex.domain.model

import androidx.annotation.ColorInt

/** A line on the map through [points]; [width] in pixels. */
data class GpsPolyline(@ColorInt val color: Int, val width: Float, val points: List<GeoPoint>)
