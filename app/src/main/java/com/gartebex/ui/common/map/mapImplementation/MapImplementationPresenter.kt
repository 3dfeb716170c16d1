/*
 * Map presenter that adds only a fixed fragment tag and a public styling entry point to
 * MapPresenter. The constructor forwards its dependencies to MapPresenter in that class's
 * parameter order, which differs from the order here. On first attach the base setup runs before
 * the tag is set, and customizeMap passes a MapCustomization straight to applyMapCustomizing.
 */
package com.gartebex.ui.common.map.mapImplementation

import com.gartebex.domain.MapCustomization
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.ui.common.map.MapPresenter

import ru.terrakok.cicerone.Router

import moxy.InjectViewState

@InjectViewState
class MapImplementationPresenter(
    myAddressesUseCase: MyAddressesUseCase,
    rxBusCommon: RxBusCommon,
    router: Router,
    serviceUseCase: ServiceUseCase,
    locationUseCase: GeocodingAddressResolver
) : MapPresenter<MapImplementationView>(myAddressesUseCase, serviceUseCase, locationUseCase, rxBusCommon, router) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        setFragmentTag("historyItemDetailsFragment")
    }

    fun customizeMap(mapCustomizing: MapCustomization) {
        applyMapCustomizing(mapCustomizing)
    }
}
