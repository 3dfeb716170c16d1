/*
 * A nearby driver as the backend sends it, with a heading angle.
 */
package com.gartebex.model.network

data class NearestDriver(val id: Long, val location: GeoPoint, val angle: Double)
