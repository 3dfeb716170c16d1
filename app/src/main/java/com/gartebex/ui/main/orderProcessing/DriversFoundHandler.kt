/*
 * Applies found driver markers to the presenter's map, together with the order, and does nothing
 * when the marker list is empty.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.OrderState
import com.gartebex.domain.MapCustomization
import com.gartebex.domain.model.MapMarker
import com.gartebex.models.ui.OrderDetails

class DriversFoundHandler(
    private val order: OrderDetails,
    private val p: OrderProcessingPresenter
) : (List<MapMarker>) -> Unit {
    override fun invoke(it: List<MapMarker>) {
            if (it.isNotEmpty()) {
                val details = MapCustomization(
                    true,
                    order = order.toOrder(),
                    mapMarkers = it
                )

                // While the presenter's order is still at the CREATE state, the customization is
                // applied anyway but marked not visible.
                if (OrderState.CREATE.stateId == p.orderState?.stateId) {
                    details.visible = false
                }
                p.mapView.applyCustomization(details)
            }
    }
}
