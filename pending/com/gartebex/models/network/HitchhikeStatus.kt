package com.gartebex.models.network

data class HitchhikeStatus(val available: Boolean)
