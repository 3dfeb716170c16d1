package com.gartebex.models.network

data class GeoPoint(val lat: Double, val lng: Double)
