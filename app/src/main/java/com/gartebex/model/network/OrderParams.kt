package com.gartebex.model.network

import java.math.BigDecimal

/** A new order; [hash] tells the backend a repeated request from a new one. */
data class OrderParams(
    val hash: String?,
    val paymentMethod: PaymentMethodNetworkModel,
    val route: List<OrderHistoryAddress>,
    val tariffId: Long?,
    val optionIds: List<Long>?,
    val time: TimeSpanText?,
    val comment: String?,
    val bonuses: BigDecimal?,
    val doNotSendSms: Boolean,
    val doNotCall: Boolean,
    val fromApp: Boolean,
    val cityName: String?
)
