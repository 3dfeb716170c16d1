package com.gartebex.models.network

data class NearestDriver(val id: Long, val location: GeoPoint, val angle: Double)
