package com.gartebex.domain.model

/** A driver near the client: where the car is and where it heads, in degrees. */
data class DriverInfo(val id: Long, val position: GeoPoint, val angle: Double)
