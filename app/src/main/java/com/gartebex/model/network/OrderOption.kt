package com.gartebex.model.network

/** An option of a tariff (child seat, luggage...): its price and whether the client took it. */
data class OrderOption(
    val id: Long,
    val name: String,
    val selected: Boolean,
    val price: Float,
    val valueType: String
)
