package com.gartebex.models.ui

import java.io.Serializable
import java.math.BigDecimal

/** The price of an order; [fixedAmount] is the price the client fixed, if any. */
data class CostInfo(val amount: BigDecimal, val fixedAmount: BigDecimal? = null) : Serializable
