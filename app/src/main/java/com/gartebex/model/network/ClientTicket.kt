/*
 * A ticket the client posted: addresses, date as a Long, price, and an optional comment, tags and
 * types.
 */
package com.gartebex.model.network

import java.math.BigDecimal

data class ClientTicket(
    val id: Long,
    val originAddress: String,
    val destinationAddress: String,
    val date: Long,
    val price: BigDecimal,
    val comment: String?,
    val tags: String?,
    val type: List<String>?
)
