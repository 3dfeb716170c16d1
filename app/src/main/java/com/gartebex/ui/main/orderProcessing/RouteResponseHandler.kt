/*
 * Handles a route response by turning its line geometry into GeoPoints, storing them as the
 * customization's route, and applying it to the presenter's map. It then continues order-state
 * processing.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.OrderState
import com.gartebex.domain.MapCustomization
import com.gartebex.model.network.LineInfo
import com.gartebex.domain.model.GeoPoint
import com.gartebex.models.ui.OrderInfo

class RouteResponseHandler(
    private val order: MapCustomization,
    private val p: OrderProcessingPresenter,
    private val state: OrderState,
    private val orderInfo: OrderInfo
) : (LineInfo) -> Unit {
    override fun invoke(geo: LineInfo) {
        val response = geo
        // Each coordinate pair is stored with the two values swapped relative to GeoPoint
        val path = response.geometry?.coordinates?.map {
            GeoPoint(
                it[1],
                it[0]
            )
        }

        // If the geometry or its coordinates are null, path is null and the route is cleared.
        order.route = path
        p.mapView.applyCustomization(order)
        // The order state is processed only after the map has received the new route.
        p.processOrderState(state, orderInfo)
    }
}
