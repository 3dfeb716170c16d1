package com.gartebex.models.network

data class RouteStop(val lat: Double, val lng: Double)
