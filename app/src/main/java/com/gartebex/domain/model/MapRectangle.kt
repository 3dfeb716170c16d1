package com.gartebex.domain.model

/** The part of the map on screen: both map engines pass its north-east corner first, then its south-west one. */
data class MapRectangle(val maxLat: Double, val maxLng: Double, val minLat: Double, val minLng: Double)
