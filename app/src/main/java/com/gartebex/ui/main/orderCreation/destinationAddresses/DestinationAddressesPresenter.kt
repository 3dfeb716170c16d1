package com.gartebex.ui.main.orderCreation.destinationAddresses

import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.models.ui.Address2
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData

import ru.terrakok.cicerone.Router

import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class DestinationAddressesPresenter(private val orderUseCase: UserSessionStore,
                                    private val serviceUseCase: ServiceUseCase,
                                    private val router: Router) : BasePresenter<DestinationAddressesView>() {

    /**
     * Every attach pushes the current list, so the view catches up after returning from the
     * editor. Detailed names are used until onboarding is done. Removing the last address depends
     * on the service being advanced-only.
     */
    override fun attachView(view: DestinationAddressesView?) {
        super.attachView(view)
        viewState.showAddresses(orderUseCase.getRecentAddresses(), !orderUseCase.isOnboardingDone(), !serviceUseCase.isNotAdvanced)
    }

    fun addDestination() {
        router.navigateTo(AddressDestinationScreen(createGeocodingData()))
    }

    fun goBack() {
        router.exit()
    }

    fun openAddressEditor(address: Address2) {
        val data = createGeocodingData()
        // indexOf returns -1 when the address is not in the recent list.
        data.currentAddressPosition = orderUseCase.getRecentAddresses().indexOf(address)
        data.selectedAddress = address.fullAddress
        router.navigateTo(AddressDestinationScreen(data))
    }

    fun moveAddress(from: Int, to: Int) {
        // The stored order is updated with the same from and to indexes that the adapter swapped.
        orderUseCase.setMapBounds(from, to)
    }

    private fun createGeocodingData(): GeocodingScreenData {
        return GeocodingScreenData("addressDestinationFragment", "destinationAddressesFragment")
    }

    /**
     * A single remaining address is removed only when the service allows it.
     */
    fun removeAddress(index: Int) {

        // This repeats the adapter's own check, so the stored list and the shown list drop the
        // same item.
        if (orderUseCase.getRecentAddresses().size != 1 || !serviceUseCase.isNotAdvanced) {
            orderUseCase.removeAddressAt(index)
        }
    }
}
