/*
 * Adapts tariff-recycler events for this screen. Tariff and estimate selections go to the
 * presenter returned by the fragment's createPresenter(), while estimates are written straight
 * into the tariff description view.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.domain.model.GeoPoint
import com.gartebex.models.ui.ServiceOption
import com.gartebex.ui.customView.tariffDescription.TariffDescriptionView
import com.gartebex.ui.customView.tariffsRecycler.TariffSelectionListener

class OneScreenTariffListener internal constructor(private val fragment: OneScreenOrderCreationFragment) : TariffSelectionListener {

    override fun onTariffSelected(id: Long) =
        fragment.createPresenter().onTariffSelected(id)

    override fun onEstimateSelected(tariff: ServiceOption, estimateOrder: EstimateOrder, route: List<GeoPoint>, cost: Double?) =
        fragment.createPresenter().onEstimateSelected(tariff, estimateOrder, route, cost)

    /**
     * run gives the expression body a Unit result; if the fragment has no view, or the view lacks
     * the description widget, the safe calls make this a no-op.
     */
    override fun showTariffEstimates(tariffIdToEstimate: Map<Long, EstimateOrder>) = run {
        val tariffDescriptionView = fragment.view?.findViewById<TariffDescriptionView>(R.id.fragmentOneScreenOrderCreationTariffDescriptionView)
        tariffDescriptionView?.estimations = tariffIdToEstimate
    }
}
