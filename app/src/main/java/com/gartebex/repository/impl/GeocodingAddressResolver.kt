/*
 * Resolves an Address2 for the user: geocodeAddress takes the first remote address and, on
 * failure, falls back through the geocoding services set in the driver status's order settings.
 * Connection errors and error code -41308 skip the fallback and fail. Every other error walks the
 * configured services, and if none gives a named address, the result is a default address with the
 * given name at the current location. Location comes from a holder that setCurrentLocation fills,
 * or from the data source's default location. Tracking start and stop and the location events are
 * passed straight through to the data source.
 */
package com.gartebex.repository.impl

import android.location.Location
import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.model.network.AddressDetails
import com.gartebex.model.network.GeoPoint
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Address2
import com.gartebex.util.toHiveApiException
import com.gartebex.util.isConnectionError
import io.reactivex.rxjava3.core.Single
import java.net.ConnectException

class GeocodingAddressResolver(generalDataSource: DataRepositoryImpl){
    private val dataSource = generalDataSource
    /**
     * Read once at construction, so getAddressState returns the same object on every call.
     */
    private val addressState = dataSource.getLocationEvents()

    /**
     * An empty remote list makes first() throw inside map, and that error also goes to
     * onGeocodingError.
     */
    fun geocodeAddress(defaultAddressName: String): Single<Address2> =
        dataSource.getRemoteMyAddresses()
            .map { it.first().toUiModel() }
            .onErrorResumeNext { onGeocodingError(this, defaultAddressName, it) }


    private fun onGeocodingError(
        geocodingAddressResolver: GeocodingAddressResolver,
        defaultAddress: String,
        throwable: Throwable
    ): Single<Address2> {
        if (throwable.isConnectionError()) {
            throw ConnectException()
        }
        val hiveException = throwable.toHiveApiException()
        return when {
            // service is unavailable
            hiveException != null && hiveException.errorCode == -41308 ->
                Single.error(hiveException)
            else -> {
                // A null order, settings or geocoding list makes the whole chain null, which leads
                // to the default address.
                val orderInfo = dataSource.getDriverStatusRef().get().order?.settings
                // the configured geocoding services are tried in order until one gives a named address
                val address: Address2? = orderInfo?.geocoding?.asSequence()?.map { service ->
                    when (service) {
                        "google" -> {
                            val addresses = geocodingAddressResolver.getAddresses()
                            if (addresses.isNotEmpty()) addresses[0] else createDefaultAddress(defaultAddress)
                        }
                        else -> createDefaultAddress(defaultAddress)
                    }
                }?.firstOrNull { it.name.isNotEmpty() }
                Single.just(address ?: createDefaultAddress(defaultAddress))
            }
        }
    }

    /**
     * Builds an address with an empty list, a null value and the coordinates of the current
     * location.
     */
    private fun createDefaultAddress(address: String) = getCurrentLocation().let {
        AddressDetails(address, emptyList(), null, GeoPoint(it.latitude, it.longitude)).toUiModel()
    }

    fun getAddresses(): List<Address2> = dataSource.getNearbyVehicles(getCurrentLocation(), 1)

    fun getLastKnownLocation(): Location =
        dataSource.getLastLocation() ?: dataSource.getDefaultLocation()


    /**
     * Prefers the location stored through setCurrentLocation and uses the default location only
     * when none is set.
     */
    fun getCurrentLocation(): Location = dataSource.location.get() ?:
         dataSource.getDefaultLocation()

    fun getAddressState() = addressState

    fun stopTracking() {
        dataSource.stopTracking()
    }

    fun startTracking() {
        dataSource.startTracking()
    }

    fun setCurrentLocation(location: Location) {
        dataSource.location.set(location)
    }
}
