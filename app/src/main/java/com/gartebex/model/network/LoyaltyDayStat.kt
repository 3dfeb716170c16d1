package com.gartebex.model.network

import java.math.BigDecimal

/** The bonuses of one day; [date] "yyyy-MM-dd", [day] its day of month. */
data class LoyaltyDayStat(
    val date: String,
    val year: Int,
    val day: Float,
    val accruedBonus: BigDecimal,
    val extraBonus: BigDecimal,
    val spentBonus: BigDecimal
)
