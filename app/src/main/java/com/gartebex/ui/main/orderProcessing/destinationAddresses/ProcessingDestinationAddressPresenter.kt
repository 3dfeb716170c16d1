/*
 * Holds the destination address list for an order being processed. It keeps the list it was first
 * given and saves the working copy in the OrderRepository. Moves and removals are applied through
 * the repository, and the view shows the repository's list each time it attaches. On leaving,
 * saveRoute compares the first list with the repository's current one to choose between a plain
 * exit and an update before exiting.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.domain.repository.OrderRepository
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.terrakok.cicerone.Router
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class ProcessingDestinationAddressPresenter(
    private val orderProcessingUseCase: OrderRepository,
    private val router: Router
) : BasePresenter<DestinationAddressesView>() {

    /**
     * These hold the values passed to loadAddresses, and saveRoute uses them as the reference for
     * detecting changes.
     */
    private var orderId = 0L
    private var addresses = mutableListOf<ClientAddress>()

    /**
     * The list is re-sent on every attach because the view's strategy does not replay it. It is
     * only shown if loadAddresses has already saved addresses to the repository.
     */
    override fun attachView(view: DestinationAddressesView) {
        super.attachView(view)

        viewState.showAddresses(orderProcessingUseCase.getAddresses().map { it.address })
    }

    /**
     * Only the repository is changed, so the stored addresses copy stays as first loaded.
     */
    fun moveAddress(fromPosition: Int, toPosition: Int) {
        orderProcessingUseCase.saveMapPosition(fromPosition, toPosition)
    }

    fun removeAddress(addresses: Int) {
        orderProcessingUseCase.removeAddress(addresses)
    }

    fun openAddressSearch() {
        val screen = AddressDestinationScreen(GeocodingScreenData(
            "processingAddressDestinationFragment",
            "processingDestinationAddressesFragment",
            false
        ))
        router.navigateTo(screen)
    }

    /**
     * A separate copy is kept, so later repository edits can be compared against the original
     * list.
     */
    fun loadAddresses(orderId: Long, addresses: List<ClientAddress>) {
        this.orderId = orderId
        this.addresses = addresses.toMutableList()
        orderProcessingUseCase.saveAddresses(addresses)
    }

    /**
     * The lists are compared element by element and in order with equals. Reordering two
     * addresses, for example, counts as a change just as removal does.
     */
    fun saveRoute() {
        // The route is only sent again when the addresses were changed
        if (addresses.toTypedArray().contentEquals(orderProcessingUseCase.getAddresses().toTypedArray())) {
            router.exit()
        } else {
            // The update runs on the io scheduler and its result arrives on the main thread; an
            // error is only logged, and exit() is not called.
            disposables.plusAssign(
                orderProcessingUseCase.removeOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { router.exit() },
                        { Timber.e(it) }
                    )
            )
        }
    }
}
