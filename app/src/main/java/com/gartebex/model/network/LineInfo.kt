package com.gartebex.model.network

/** A route line as GeoJSON: [Geometry.coordinates] are [lng, lat] pairs. */
data class LineInfo(val geometry: Geometry?) {
    data class Geometry(val coordinates: List<List<Double>>?)
}
