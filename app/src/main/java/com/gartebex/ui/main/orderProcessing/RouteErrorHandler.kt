/*
 * Handles a failed route request by logging the error and applying the map customization it was
 * given, with no route set here. It then goes on to order-state processing, as the success path
 * does.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.OrderState
import com.gartebex.domain.MapCustomization
import com.gartebex.models.ui.OrderInfo
import timber.log.Timber

class RouteErrorHandler(
    private val p: OrderProcessingPresenter,
    private val order: MapCustomization,
    private val state: OrderState,
    private val orderInfo: OrderInfo
) :
    (Throwable) -> Unit {
    override fun invoke(thr: Throwable) {
        Timber.e(thr)
        p.mapView.applyCustomization(order)
        p.processOrderState(state, orderInfo)
    }
}
