package com.gartebex.models.network

data class HitchhikeOrderResult(val id: Long)
