package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.domain.repository.OrderRepository
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.theartofdev.edmodo.cropper.j_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import j.a.a.f_2
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class ProcessingDestinationAddressPresenter(
    private val orderProcessingUseCase: OrderRepository,
    private val router: f_2
) : BasePresenter<DestinationAddressesView>() {

    private var orderId = 0L
    private var addresses = mutableListOf<ClientAddress>()

    override fun attachView(view: DestinationAddressesView) {
        super.attachView(view)

        // The shown list is read from the repository on every attach, not from the addresses
        // field.
        viewState.showAddresses(orderProcessingUseCase.getAddresses().map { it.toAddress() })
    }

    fun moveAddress(fromPosition: Int, toPosition: Int) {
        orderProcessingUseCase.saveMapPosition(fromPosition, toPosition)
    }

    fun removeAddress(addresses: Int) {
        orderProcessingUseCase.setOrderCount(addresses)
    }

    fun openAddressSearch() {
        val screen = AddressDestinationScreen(GeocodingScreenData(
            "processingAddressDestinationFragment",
            "processingDestinationAddressesFragment",
            false
        ))
        router.f(screen)
    }

    fun loadAddresses(orderId: Long, addresses: List<ClientAddress>) {
        this.orderId = orderId
        // A copy is kept as the baseline that saveRoute compares against; the repository gets the
        // list as passed.
        this.addresses = addresses.toMutableList()
        orderProcessingUseCase.saveAddresses(addresses)
    }

    /**
     * Element-wise, order-sensitive comparison: a reordered list counts as changed and triggers
     * updateRoute.
     */
    fun saveRoute() {
        // The route is only sent again when the addresses were changed
        if (addresses.toTypedArray().contentEquals(orderProcessingUseCase.getAddresses().toTypedArray())) {
            router.d()
        } else {
            // The update runs on the io scheduler and its result arrives on the main thread; an
            // error is only logged, and d() is not called.
            j_2.F(
                disposables,
                orderProcessingUseCase.updateRoute(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { router.d() },
                        { Timber.e(it) }
                    )
            )
        }
    }
}
