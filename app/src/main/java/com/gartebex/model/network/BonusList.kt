package com.gartebex.model.network

import java.math.BigDecimal

/** The client's bonus balance and the most of an order it may pay. */
data class BonusList(val balance: BigDecimal, val maxPayment: BigDecimal?)
