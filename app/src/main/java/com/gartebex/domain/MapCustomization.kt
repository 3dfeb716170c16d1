package com.gartebex.domain

import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker

/** What a map shows for an order: its stops, the cars around, and the route line once known. */
data class MapCustomization(
    var visible: Boolean,
    val order: List<GeoPoint> = emptyList(),
    val mapMarkers: List<MapMarker> = emptyList(),
    var route: List<GeoPoint>? = null
)
