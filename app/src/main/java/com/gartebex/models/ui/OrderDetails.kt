package com.gartebex.models.ui

import com.gartebex.domain.model.GeoPoint

/** The two ends of an order's route. */
data class OrderDetails(val start: GeoPoint, val end: GeoPoint) {

    fun toOrder(): List<GeoPoint> = listOf(start, end)
}
