package com.gartebex.models.network

data class HitchhikeAddress(val id: Long, val name: String, val parentName: String?)
