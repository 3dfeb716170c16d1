package com.gartebex.models.ui

import java.math.BigDecimal

/** The client's loyalty program; [lpType] is one of LoyaltyProgramType's lpType values. */
data class LoyaltyProgram(
    val lpType: String,
    val bonusBalance: BigDecimal?,
    val bonusPoints: BigDecimal?,
    val referralCode: String?,
    val shareMessage: String?
)
