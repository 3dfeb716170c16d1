/*
 * A latitude and longitude pair in degrees for the map layer.
 */
package com.gartebex.map.model

data class LatLng2(val lat: Double, val lng: Double)
