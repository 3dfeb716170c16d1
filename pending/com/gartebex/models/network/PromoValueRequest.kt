package com.gartebex.models.network

data class PromoValueRequest(val value: String)
