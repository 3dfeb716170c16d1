/*
 * A driver's ticket in a list: places, time, car and price, with optional tags.
 */
package com.gartebex.model.network

import java.math.BigDecimal

data class DriverShortTicket(
    val id: Long,
    val driverId: Long,
    val origin: String,
    val destination: String,
    val time: Long,
    val car: CarNetworkModel,
    val price: BigDecimal,
    val tags: String?
)
