package com.gartebex.models.network

data class ReferralRequest(val referralCode: String)
