/*
 * The client's loyalty program: its type, optional balances, referral code and share message.
 */
package com.gartebex.model.network

import java.math.BigDecimal

data class LoyaltyProgram(
    val lpType: String,
    val bonusBalance: BigDecimal?,
    val bonusPoints: BigDecimal?,
    val referralCode: String?,
    val shareMessage: String?
)
