/*
 * A point as lat and lng, distinct from the domain GeoPoint.
 */
package com.gartebex.model.network

data class GeoPoint(val lat: Double, val lng: Double)
