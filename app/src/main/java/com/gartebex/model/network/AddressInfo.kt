package com.gartebex.model.network

/** An address of an order's route: [name] is the street line, [city] the locality. */
data class AddressInfo(
    val name: String,
    val description: String?,
    val city: String?,
    val location: GeoPoint?
)
