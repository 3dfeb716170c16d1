/*
 * Callbacks from TariffRecycler: a newly selected card's id, a repeat tap on the selected card
 * with its estimate, and each loaded id-to-estimate map.
 */
package com.gartebex.ui.customView.tariffsRecycler

import com.gartebex.domain.model.GeoPoint
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.models.ui.ServiceOption

/** What the tariff list reports to its screen: */
interface TariffSelectionListener {
    fun onTariffSelected(id: Long)
    /**
     * TariffRecycler passes the estimate's cost as the last argument.
     */
    fun onEstimateSelected(tariff: ServiceOption, estimateOrder: EstimateOrder, route: List<GeoPoint>, d: Double?)
    fun showTariffEstimates(tariffIdToEstimate: Map<Long, EstimateOrder>)
}
