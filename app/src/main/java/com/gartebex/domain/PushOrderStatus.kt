package com.gartebex.domain

/** An order changed on the server (push message); null orderId means every order. */
data class PushOrderStatus(val orderId: Long?, val location: String? = null)
