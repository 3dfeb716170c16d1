package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.EstimationRepository
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.EstimationParams
import com.gartebex.model.network.RouteStop
import com.gartebex.model.network.TariffRequest
import com.gartebex.models.ui.EstimationModel
import io.reactivex.rxjava3.core.Single

/**
 * Repository responsible for fetching tariff estimations.
 *
 * This class builds the request parameters from the user's current state (selected payment
 * method, route, chosen tariffs/options) and calls the data source to get cost and arrival
 * time estimates. It maps the network models to UI models.
 *
 * @param generalDataSource The data source for accessing network, preferences, and other repositories.
 */
class EstimationRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : EstimationRepository {

    /**
     * Core method to fetch estimations from the data source.
     *
     * It constructs the [EstimationParams] with the provided tariffs and route, then calls the API.
     * The payment method and the enabled options of the selected tariff are read from the data source.
     *
     * @param tariffIds A list of tariff IDs to get estimations for.
     * @param routeStops A list of waypoints for the journey.
     * @return A Single emitting the [EstimationModel].
     */
    private fun estimateRoute(tariffIds: List<Long>, routeStops: List<RouteStop>): Single<EstimationModel> {
        // Everything here is read eagerly at call time. Only the network request waits for
        // subscription.
        val paymentMethod = generalDataSource.getSelectedPaymentMethod()
        val networkPaymentMethod = AddressMappers.toNetworkModel(paymentMethod)
        val tariffRequests = mutableListOf<TariffRequest>()
        for (tid in tariffIds) {
            var enabledOptionsIdList : List<Long>? = null
            // Only the tariff equal to getTimeStartStatus()?.id gets option ids. Every other
            // tariff is sent with null options. For example, tariffIds [3, 5] with 5 selected give
            // TariffRequest(3, null) and TariffRequest(5, enabled ids).
            if ((generalDataSource.getTimeStartStatus()?.id) == tid) {
                val selectedTariffId = generalDataSource.getTimeStartStatus()?.id
                if (selectedTariffId != null) {
                // This is null when getOrdersMap() has no entry for the tariff. It is an
                // empty list when the entry exists but nothing is enabled, so the two cases reach
                // the request differently.
                enabledOptionsIdList = generalDataSource.getOrdersMap()[selectedTariffId]?.filter { it.selected }?.map { it.id }
                }
            }
            tariffRequests.add(TariffRequest(tid, enabledOptionsIdList))
        }


            val estimationParams = EstimationParams(
                networkPaymentMethod,
                routeStops,
                tariffRequests,
                generalDataSource.getSavedStatus(),
                generalDataSource.getStoredAddress()?.id
            )




        // An empty route fails without a network call. Because buildRouteStops drops entries
        // without a point, having no start point and no history points ends here.
        return if (estimationParams.route.isNotEmpty()) {
            generalDataSource.getRemoteEstimate(estimationParams)
                .map { estimationsNetworkModel -> AddressMappers.toUiModel(estimationsNetworkModel) }
        } else {
            Single.error(Throwable("Route is empty"))
        }
    }

    /**
     * Helper to build the list of [RouteStop] from the stored address and destination history.
     * @return A list of [RouteStop] representing the user's planned route.
     */
    private fun buildRouteStops(): List<RouteStop> {
        // The start address comes first, then history stops in stored order, and entries without a
        // point are skipped. For example, start A and history [B, no point, C] give [A, B, C].
        return buildList {
            // If a start address exists, convert it and add it to the list.
            generalDataSource.getStoredAddress()?.address?.position?.let { startPoint ->
                add(AddressMappers.toRouteStop(startPoint))
            }

            val historyStops = generalDataSource.getRouteAddresses()
                .map { destination -> destination.address.position }
                .map { point -> point?.let { AddressMappers.toRouteStop(it) } }
                .filterNotNull()

            addAll(historyStops)
        }
    }

    /**
     * Gets an estimation for a single, specific tariff.
     * It finds the tariff and its active options to include them in the request.
     *
     * @param tariffId The ID of the tariff to estimate.
     * @return A Single emitting the [EstimationModel] for the specified tariff.
     */
    override fun getEstimationForTariff(tariffId: Long): Single<EstimationModel> {
        // Options come from the tariff list of getDriverStatusRef(), not from getOrdersByClient()
        // as in estimateRoute. An unknown tariffId still sends a request, with null options.
        val selectedTariff = (generalDataSource.getDriverStatusRef().get().tariffs)?.firstOrNull { it.id == tariffId }
        val activeOptionIds = selectedTariff?.options?.filter { it.selected }?.map { it.id }

        val paymentMethod = generalDataSource.getSelectedPaymentMethod()
        val networkPaymentMethod = AddressMappers.toNetworkModel(paymentMethod)
        val tariffRequests = listOf(TariffRequest(tariffId, activeOptionIds))
        val routeStops = buildRouteStops()


            val estimationParams = EstimationParams(
                networkPaymentMethod,
                routeStops,
                tariffRequests,
                generalDataSource.getSavedStatus(),
                generalDataSource.getStoredAddress()?.id
            )




        // This is the same empty-route rule as in estimateRoute: no stops means an error and no
        // network call.
        return if (estimationParams.route.isNotEmpty()) {
            generalDataSource.getRemoteEstimate(estimationParams)
                .map { estimationsNetworkModel -> AddressMappers.toUiModel(estimationsNetworkModel) }
        } else {
            Single.error(Throwable("Route is empty"))
        }
    }

    /**
     * Gets estimations for a list of tariffs along the current route.
     * @param tariffIds A list of tariff IDs.
     * @return A Single emitting the [EstimationModel].
     */
    override fun getEstimations(tariffIds: List<Long>): Single<EstimationModel> {
        return estimateRoute(tariffIds, buildRouteStops())
    }

    /**
     * Gets the estimated arrival time for a specific tariff.
     * This method first gets the full estimation and then extracts the arrival time from it.
     *
     * @param tariffId The ID of the tariff.
     * @return A Single emitting the arrival time.
     */
    override fun getArrivalTime(tariffId: Long): Single<Int> {
        // Only one tariff is requested, so the estimation is read with 0. An empty-route error
        // from estimateRoute passes through unchanged.
        return estimateRoute(listOf(tariffId), buildRouteStops())
            .flatMap { Single.just(getArrivalTimeFromEstimationsSingle(it, 0)) }
    }

    /**
     * The minutes until a car arrives in the estimate at this position; 0 when it has none.
     */
    private fun getArrivalTimeFromEstimationsSingle(estimation: EstimationModel, index: Int): Int =
        estimation.estimates.values.elementAtOrNull(index)?.arrivalTime ?: 0
}
