package com.gartebex.models.network

data class PaymentMethodEdit(val kind: String, val id: Long?)
