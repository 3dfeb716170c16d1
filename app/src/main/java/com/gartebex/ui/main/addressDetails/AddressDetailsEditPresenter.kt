/*
 * Runs the address-details edit screen in one of two modes. In order mode, set by setOrderId,
 * loadOrder fetches the order and fills the screen from its first address. It loads again through
 * ActionRunner(2) and PushOrderStatus events while the status is 1, 2 or 7. In address mode, set
 * by setClientAddress, the given address is shown directly. Each setter clears the other mode's
 * field, so orderId decides which path saveAddressDetails and openOrderProcessing take. Failures
 * lead to a fail screen keyed "addressDetailsEditFragment".
 */
package com.gartebex.ui.main.addressDetails

import com.gartebex.models.toAddressDetails
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.local.AddressRequest
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.countries.ActionRunner
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.util.ViewUtils
import com.gartebex.util.isConnectionError

import ru.terrakok.cicerone.Router

import com.gartebex.ui.navigation.fail

import moxy.InjectViewState

@InjectViewState
class AddressDetailsEditPresenter(
        private val router: Router,
        private val rxBusCommon: RxBusCommon,
        private val profileUseCase: ProfileRepository,
        private val orderUseCase: UserSessionStore,
        private val myAddressesUseCase: MyAddressesUseCase,
        private val orderProcessingUseCase: OrderRepository)
    : BasePresenter<AddressDetailsView>() {


    private var orderId: Long? = null
    private var clientAddress: ClientAddress? = null
    /**
     * Set while an order fetch runs, so overlapping loadOrder calls from the runner, push events
     * and attachView are dropped.
     */
    private var inProgress = false

    private fun loadOrder(id: Long) {
        // Without an order id no fetch is made, even though an id is passed in.
        if (!inProgress && orderId != null) {
            inProgress = true
            subscribe(orderProcessingUseCase.fetchOrderInfo(id),
                    { w: OrderInfo ->
                        orderId?.let { h ->
                            if (w.status == 1 ||
                                    w.status == 2 ||
                                    w.status == 7) {
                                val timer = ActionRunner(2)
                                timer.setAction { loadOrder(h) }
                                timer.start()
                                // Only the first successful load fills the screen. first() throws
                                // if the order has no addresses.
                                if (clientAddress == null) {
                                    clientAddress = w.addresses.first()
                                    viewState.showAddressDetails(clientAddress!!.details)
                                    // Shows the address title, or the full address when the title
                                    // is empty.
                                    val withoutComment = if (clientAddress!!.address.title
                                                    .isEmpty())
                                        clientAddress!!.address.fullAddress else clientAddress!!
                                            .address.title
                                    viewState.showAddress(withoutComment)
                                }
                            } else {
                                router.replaceScreen(OrderProcessingScreen(h))
                            }
                            inProgress = false
                        }
                    }, { e: Throwable ->
                timber.log.Timber.e(e)
                // Whether the error is a connection error is passed on as errorInfo.
                inProgress = false
                router
                        .fail(FailScreenData("addressDetailsEditFragment", orderId,
                                errorInfo = e.isConnectionError()))
            })
        }
    }

    override fun attachView(view: AddressDetailsView?) {
        super.attachView(view)

        // Reloads on reattach only in order mode and when ActionRunner(2) reports no current
        // action.
        if (ActionRunner(2).currentAction == null && orderId != null) {
            loadOrder(orderId!!)
        }
    }

    override fun detachView(view: AddressDetailsView?) {
        super.detachView(view)
        ActionRunner(2).cancel()
    }

    fun setClientAddress(clientAddress: ClientAddress) {
        // Clearing orderId stops loadOrder from fetching and makes saving store details through
        // setTariff.
        orderId = null
        this.clientAddress = clientAddress
        viewState.showAddressDetails(clientAddress.details)
        val withoutComment = if (clientAddress.address.title.isEmpty())
            clientAddress.address.fullAddress else clientAddress.address
                .title
        viewState.showAddress(withoutComment)
        if (!profileUseCase.isAvatarSet()) {
            viewState.showProfileRequired()
        }
    }

    fun setOrderId(id: Long) {
        orderId = id
        // Clearing the address makes the next successful load take the order's first address.
        clientAddress = null
        loadOrder(id)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only an id set before the first attach starts the runner and the PushOrderStatus
        // subscription; each push event calls loadOrder for that id.
        orderId?.let { id ->

            val timer = ActionRunner(2)
            timer.setAction {
                loadOrder(id)
            }
            timer.start()
            subscribeToEvent(rxBusCommon, PushOrderStatus::class.java) {
                loadOrder(id)
            }

        }
    }

    fun openOrderProcessing() {
        // Without an order id there is no order screen to open, so router.exit() is called instead.
        orderId?.let { safeOrderId ->
            viewState.hideKeyboard()
            router.replaceScreen(OrderProcessingScreen(safeOrderId))
        } ?: router.exit()
    }

    fun saveAddressDetails(addressDetails: ClientAddress.AddressDetails) {
        viewState.hideKeyboard()
        // In address mode the details go to setTariff and the screen leaves at once. In order mode
        // they are sent with setOrderStatus, and the screen leaves only on success.
        if (orderId == null) {
            orderUseCase.setTariff(addressDetails)
            openOrderProcessing()
        } else {
            subscribe(orderProcessingUseCase.setOrderStatus(orderId!!, addressDetails), {
                openOrderProcessing()
            }, { e: Throwable -> navigateToFailScreen(e) })
        }
    }


    private fun navigateToFailScreen(e: Throwable) {
        timber.log.Timber.e(e)
        viewState.hideKeyboard()
        // Unlike loadOrder's failure path, this pushes the fail screen with navigateTo and passes
        // no errorInfo.
        router.navigateTo(FailScreen(FailScreenData("addressDetailsEditFragment", orderId)))
    }

    /**
     * Error handler for address saving that only logs, so a failed save shows nothing to the user.
     */
    private object LogThrowable : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    fun updateAddressDetails(addressDetails: ClientAddress.AddressDetails) {
        // Needs a set or loaded address; otherwise nothing is saved.
        if (clientAddress == null) return

        // Details are replaced in place before the request, so the local address keeps the new
        // values even if saving fails.
        clientAddress!!.details = addressDetails
        // The request carries the address, flat, entrance and comment, with the client address id
        // last; showAddressSaved runs only on success.
        subscribe(myAddressesUseCase.saveMyAddressModel(AddressRequest(0L, "",
                clientAddress!!.address.toAddressDetails(),
                clientAddress!!.details.flat, clientAddress!!.details.entrance,
                clientAddress!!.details.comment, clientAddress!!.id)), {
            viewState.showAddressSaved()
        }, LogThrowable)
    }

}
