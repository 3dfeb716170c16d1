package com.gartebex.models.ui

import java.math.BigDecimal

/** A finished order's result: what it cost and how much of that was paid with bonuses. */
data class OrderInfo2(val sum: BigDecimal, val bonuses: BigDecimal)
