/*
 * Wraps a route request as a callback taking an order id: it selects that order in the presenter's
 * repository, then builds the route.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.OrderState
import com.gartebex.domain.model.GeoPoint

class BuildRouteAction(
    private val p: OrderProcessingPresenter,
    private val start: GeoPoint,
    private val end: GeoPoint,
    private val state: OrderState
) : (Number) -> Unit {

    override fun invoke(orderId: Number) {
        p.orderRepository.selectOrder(orderId.toLong())
        p.buildRoute(start, end, state)
    }
}
