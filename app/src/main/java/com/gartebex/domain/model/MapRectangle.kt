package com.gartebex.domain.model

/** The part of the map on screen. */
data class MapRectangle(val minLat: Double, val minLng: Double, val maxLat: Double, val maxLng: Double)
