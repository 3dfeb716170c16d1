/*
 * Latitude before longitude; AddressMappers.toRouteStop builds it from a GeoPoint in that order.
 */
package com.gartebex.model.network

data class RouteStop(val lat: Double, val lng: Double)
