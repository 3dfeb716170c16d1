package com.gartebex.models.ui

import java.math.BigDecimal

/** A driver's hitchhike ticket in full, with the driver's contacts. */
data class DriverTicket(
    val origin: String,
    val destination: String,
    val date: Long,
    val price: BigDecimal,
    val comment: String?,
    val tags: String?,
    val driver: Driver,
    val car: CarInfo
) {
    data class Driver(val name: String, val rating: BigDecimal, val phone: String)
}
