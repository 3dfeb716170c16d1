package com.gartebex.model.network

/**
 * An address as the backend names it: [address] is the street line, [parents] the places it lies
 * in, the nearest first.
 */
data class AddressDetails(
    val address: String,
    val parents: List<String> = emptyList(),
    val id: Long? = null,
    val location: GeoPoint? = null
)
