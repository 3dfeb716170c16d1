package com.gartebex.model.network

import java.math.BigDecimal

/** What a finished order came to, and the bonuses spent on it. */
data class FinishedOrderInfo(val sum: BigDecimal, val bonuses: BigDecimal)
