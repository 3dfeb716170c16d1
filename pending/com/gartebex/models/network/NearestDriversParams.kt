package com.gartebex.models.network

data class NearestDriversParams(val paymentMethod: PaymentMethodNetworkModel, val tariffId: Long)
