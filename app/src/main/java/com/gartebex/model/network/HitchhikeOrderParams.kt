package com.gartebex.model.network

import java.math.BigDecimal

/** A hitchhike ticket to post or change: from and to which places, when, for how much, what. */
data class HitchhikeOrderParams(
    val originId: Long,
    val destinationId: Long,
    val date: Long,
    val price: BigDecimal,
    val comment: String?,
    val tags: String?,
    val type: List<String>?
)
