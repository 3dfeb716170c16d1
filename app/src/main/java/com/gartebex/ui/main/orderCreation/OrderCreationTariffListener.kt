/*
 * Adapts tariff list events to the order-creation fragment. Selection and estimate confirmation go
 * straight to the fragment's presenter. Estimates for display are pushed into the tariff
 * description view found in the fragment's current view.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.domain.model.GeoPoint as RoutePoint
import com.gartebex.models.ui.ServiceOption as Tariff
import com.gartebex.ui.customView.tariffDescription.TariffDescriptionView
import com.gartebex.ui.customView.tariffsRecycler.TariffSelectionListener

class OrderCreationTariffListener internal constructor(private val fragment: OrderCreationMapFragment) : TariffSelectionListener {

    override fun onTariffSelected(index: Long) {
        fragment.presenter.onTariffSelected(index)
    }

    override fun onEstimateSelected(tariff: Tariff, estimateOrder: EstimateOrder, route: List<RoutePoint>, cost: Double?) {
        fragment.presenter.onTariffConfirmed(tariff, estimateOrder, route, cost)
    }

    override fun showTariffEstimates(tariffIdToEstimate: Map<Long, EstimateOrder>) {
        // If the fragment has no view yet, or the layout lacks the description view, the estimates
        // are silently dropped.
        val tariffDescriptionView = fragment.view?.findViewById<TariffDescriptionView>(R.id.fragmentOrderCreationTariffDescriptionView)
        tariffDescriptionView?.estimations = tariffIdToEstimate
    }
}
