/*
 * Holds an active order as the network sends it; the nullable fields with defaults may be absent.
 * Mappers' toUiModel turns it into the screens' OrderInfo and uses cost when total is null.
 */
package com.gartebex.model.network

import java.math.BigDecimal

/** An active order. */
data class OrderInfo2(
    val id: Long,
    val status: Int,
    val route: List<OrderHistoryAddress>,
    val cost: BigDecimal,
    val fixedCost: BigDecimal? = null,
    val check: List<CheckLine>? = null,
    val total: BigDecimal? = null,
    val car: CarNetworkModel? = null,
    val preOrderTime: String? = null,
    val driverPhone: String? = null,
    val dispatcherPhone: String? = null,
    val usedBonuses: BigDecimal? = null,
    val paymentMethod: PaymentMethodNetworkModel? = null,
    val comment: String? = null,
    val costChangeStep: BigDecimal? = null,
    val prolongable: Boolean = false,
    val options: List<OrderOption> = emptyList()
) {
    /**
     * One billed line of the order: its title and its amount.
     */
    data class CheckLine(val title: String, val cost: BigDecimal)
}
