package com.gartebex.models.ui

import java.math.BigDecimal

/** A past hitchhike ticket of the client. */
data class HistoryTicket(
    val id: Long,
    val originAddress: String,
    val destinationAddress: String,
    val date: Long,
    val price: BigDecimal,
    val comment: String?,
    val tags: String?
)
