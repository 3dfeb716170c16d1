/*
 * Presenter for the overlay's locate-me action: showCurrentLocation asks GeocodingAddressResolver
 * for the last known location and pushes it to the view state.
 */
package com.gartebex.ui.common.serviceNotSupported

import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.ui.common.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class ServiceNotSupportedPresenter(
    private val locationUseCase: GeocodingAddressResolver
) : BasePresenter<ServiceNotSupportedView>() {

    fun showCurrentLocation() {
        val location = locationUseCase.getLastKnownLocation()
        viewState.showLocation(location)
    }
}
