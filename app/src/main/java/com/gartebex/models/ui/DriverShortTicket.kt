package com.gartebex.models.ui

import java.math.BigDecimal

/** A driver's hitchhike ticket as the search list shows it. */
data class DriverShortTicket(
    val id: Long,
    val driverId: Long,
    val origin: String,
    val destination: String,
    val time: Long,
    val car: CarInfo,
    val price: BigDecimal,
    val tags: String?
)
