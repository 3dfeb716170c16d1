package com.gartebex.model.network

import java.math.BigDecimal

/** A bonus operation; [time] in milliseconds, [date] as the screen shows it. */
data class LoyaltyTransaction(val title: String?, val date: String, val time: Long, val amount: BigDecimal)
