package com.gartebex.model.network

/** A stop of an order's route with what the driver needs at the door. */
data class OrderHistoryAddress(
    val address: AddressInfo,
    val entrance: String? = null,
    val flat: String? = null,
    val comment: String? = null
)
