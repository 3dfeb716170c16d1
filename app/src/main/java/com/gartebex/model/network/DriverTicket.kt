/*
 * A driver's ticket in full, adding the comment and the driver's name, rating and phone to the
 * car.
 */
package com.gartebex.model.network

import java.math.BigDecimal

data class DriverTicket(
    val origin: String,
    val destination: String,
    val date: Long,
    val price: BigDecimal,
    val comment: String?,
    val tags: String?,
    val driver: Driver,
    val car: CarNetworkModel
) {
    data class Driver(val name: String, val rating: BigDecimal, val phone: String)
}
