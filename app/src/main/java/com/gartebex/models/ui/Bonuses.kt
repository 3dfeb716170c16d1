package com.gartebex.models.ui

import java.math.BigDecimal

/** The bonuses the client may spend on an order. */
data class Bonuses(val balance: BigDecimal, val maxPayment: BigDecimal?)
