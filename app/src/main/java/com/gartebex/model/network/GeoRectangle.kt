package com.gartebex.model.network

/** A tariff of the service with its options. */
data class GeoRectangle(
    val id: Long,
    val name: String,
    val description: String?,
    val options: List<OrderOption>
)
