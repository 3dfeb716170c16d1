/*
 * Wraps one referral code in an object with a single field.
 */
package com.gartebex.model.network

data class ReferralRequest(val referralCode: String)
