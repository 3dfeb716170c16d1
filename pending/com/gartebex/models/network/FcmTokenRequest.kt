package com.gartebex.models.network

data class FcmTokenRequest(val token: String)
