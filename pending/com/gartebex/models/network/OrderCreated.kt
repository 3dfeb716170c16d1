package com.gartebex.models.network

data class OrderCreated(val id: Long)
