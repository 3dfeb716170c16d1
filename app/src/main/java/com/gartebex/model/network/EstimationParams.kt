package com.gartebex.model.network


/** What to estimate: the route in each tariff asked for, paid as [paymentMethod]. */
data class EstimationParams(
    val paymentMethod: PaymentMethodNetworkModel,
    val route: List<RouteStop>,
    val tariffs: List<TariffRequest>,
    val time: TimeSpanText?,
    val pickupPointId: Long?
)
