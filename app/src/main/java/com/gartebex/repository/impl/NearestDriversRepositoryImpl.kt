package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.NearestDriversRepository
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.NearestDriversParams
import com.gartebex.domain.model.DriverInfo
import io.reactivex.rxjava3.core.Single

/**
 * Repository responsible for fetching a list of nearby drivers.
 *
 * This class constructs the request parameters based on the user's selected payment method
 * and chosen tariff, then calls the data source to get a list of available drivers.
 *
 * @param generalDataSource The data source handling network calls and caching.
 */
class NearestDriversRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : NearestDriversRepository {

    /**
     * Fetches a list of the nearest drivers based on the user's selected options.
     *
     * @param tariffId The specific ID of the tariff to use. If null, the ID of the currently
     * selected tariff is used, then the first known tariff. If none is found, an error is emitted.
     * @return A Single emitting a list of [DriverInfo] models, or an error if required data is missing.
     */
    override fun getNearestDrivers(tariffId: Long?): Single<List<DriverInfo>> {
        // Only IllegalArgumentException is turned into Single.error. Any other exception raised
        // while building the params is thrown straight from this call rather than through the
        // Single.
        val nearestDriversParams = try {
            val paymentMethod = generalDataSource.getSelectedPaymentMethod()
            val networkPaymentMethod = AddressMappers.toNetworkModel(paymentMethod)


            // The tariff id falls back in order: the argument, then getTimeStartStatus()?.id, then
            // the first tariff of getDriverStatusRef(). For example, a null argument, a null
            // status and tariffs [7, 9] give 7. A null or empty tariff list ends in the exception.
            val defaultTariffId = tariffId ?: generalDataSource.getTimeStartStatus()?.id
            ?: generalDataSource.getDriverStatusRef().get().tariffs?.firstOrNull()?.id
            ?: throw IllegalArgumentException("No Tariff ID present for getNearestDrivers method")

            NearestDriversParams(networkPaymentMethod, defaultTariffId)
        } catch (e: IllegalArgumentException) {
            // Return a Single that emits the error
            return Single.error(e)
        }

        // The params are built eagerly when this method is called, so the payment method and
        // tariff are fixed then, not at subscription.
        return generalDataSource.getRemoteHistoryList(nearestDriversParams)
            .map { driversList ->
                driversList.map { driverNetworkModel -> AddressMappers.toUiModel(driverNetworkModel) }
            }
    }
}
