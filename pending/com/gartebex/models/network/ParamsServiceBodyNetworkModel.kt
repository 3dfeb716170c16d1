package com.gartebex.models.network

data class ParamsServiceBodyNetworkModel(val paymentMethod: PaymentMethodNetworkModel, val currentCityId: String?)
