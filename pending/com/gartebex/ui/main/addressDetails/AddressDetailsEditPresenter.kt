package com.gartebex.ui.main.addressDetails

import com.gartebex.data.AddressMappers
import com.gartebex.data.model.ClientAddress
import com.gartebex.data.model.OrderInfo
import com.gartebex.data.request.AddressRequest
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.timer.Timers
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.util.ViewUtils

import j.a.a.f_2

import kotlin.v.d_2

import moxy.InjectViewState

/**
 * Works in two modes: with an order id it keeps fetching that order and edits its address details;
 * with a client address set directly, orderId is null and only that address is edited.
 */
@InjectViewState
class AddressDetailsEditPresenter(
        private val router: f_2,
        private val rxBusCommon: RxBusCommon,
        private val profileUseCase: ProfileRepository,
        private val orderUseCase: UserSessionStore,
        private val myAddressesUseCase: MyAddressesUseCase,
        private val orderProcessingUseCase: OrderRepository)
    : BasePresenter<AddressDetailsView>() {


    private var orderId: Long? = null
    private var clientAddress: ClientAddress? = null
    /**
     * Blocks a second fetch while one is outstanding, since both the timer and push status events
     * call loadOrder.
     */
    private var inProgress = false

    private fun loadOrder(id: Long) {
        if (!inProgress && orderId != null) {
            inProgress = true
            subscribeWithResult(orderProcessingUseCase.fetchOrderInfo(id),
                    { w: OrderInfo ->
                        orderId?.let { h ->
                            if (w.status == 1 ||
                                    w.status == 2 ||
                                    w.status == 7) {
                                // While the status is 1, 2 or 7 the order is fetched again through
                                // the timer; any other status leaves for OrderProcessingScreen.
                                val timer = Timers.Timer(2)
                                timer.setAction { loadOrder(h) }
                                timer.start()
                                // Fills the view only on the first successful fetch, so later
                                // fetches do not push the details to the view again.
                                if (clientAddress == null) {
                                    clientAddress = d_2.p(w.addresses)
                                    viewState.showAddressDetails(clientAddress!!.addressDetails)
                                    // An empty title falls back to the full address, e.g. title ""
                                    // shows fullAddress instead.
                                    val withoutComment = if (clientAddress!!.address.title
                                                    .isEmpty())
                                        clientAddress!!.address.fullAddress else clientAddress!!
                                            .address.title
                                    viewState.showAddress(withoutComment)
                                }
                            } else {
                                router.j(OrderProcessingScreen(h))
                            }
                            inProgress = false
                        }
                    }, { e: Throwable ->
                k.a.a.b(e)
                b.a.a.a.a
                        .u(FailScreenData("addressDetailsEditFragment", orderId,
                                errorInfo = ViewUtils.isNetworkError(e)), router)
            })
        }
    }

    override fun attachView(view: AddressDetailsView?) {
        super.attachView(view)

        // Resumes fetching after a reattach when no timer is current, since detachView stops it.
        if (Timers.Timer(2).current() == null && orderId != null) {
            loadOrder(orderId!!)
        }
    }

    override fun detachView(view: AddressDetailsView?) {
        super.detachView(view)
        Timers.Timer(2).stop()
    }

    fun setClientAddress(clientAddress: ClientAddress) {
        // Clearing orderId sends saveAddressDetails and openOrderProcessing down their no-order
        // branches.
        orderId = null
        this.clientAddress = clientAddress
        viewState.showAddressDetails(clientAddress.addressDetails)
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
        // Cleared so the next successful fetch fills the view from the order's addresses.
        clientAddress = null
        loadOrder(id)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only if setOrderId came before the first attach; push status events reload at once,
        // alongside the timer.
        orderId?.let { id ->

            val timer = Timers.Timer(2)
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
        // Without an order id there is no order screen to open, so router.d() is called instead.
        orderId?.let { safeOrderId ->
            viewState.showProgress()
            router.j(OrderProcessingScreen(safeOrderId))
        } ?: router.d()
    }

    fun saveAddressDetails(addressDetails: ClientAddress.AddressDetails) {
        viewState.showProgress()
        // Without an order the details go to setTariff; with one they are sent for that order, and
        // order processing opens only after success.
        if (orderId == null) {
            orderUseCase.setTariff(addressDetails)
            openOrderProcessing()
        } else {
            subscribeWithResult(orderProcessingUseCase.setOrderStatus(orderId!!, addressDetails), {
                openOrderProcessing()
            }, { e: Throwable -> navigateToFailScreen(e) })
        }
    }


    private fun navigateToFailScreen(e: Throwable) {
        k.a.a.b(e)
        viewState.showProgress()
        router.f(FailScreen(FailScreenData("addressDetailsEditFragment", orderId)))
    }

    private object LogThrowable : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            k.a.a.b(e)
        }
    }

    fun updateAddressDetails(addressDetails: ClientAddress.AddressDetails) {
        if (clientAddress == null) return

        // Stored on the held address before the request, so the change stays even if saving fails;
        // failures only reach LogThrowable.
        clientAddress!!.addressDetails = addressDetails
        subscribeWithoutResult(myAddressesUseCase.saveAddress(AddressRequest(0L, "",
                AddressMappers.toRequestAddress(clientAddress!!.address),
                clientAddress!!.addressDetails.comment, clientAddress!!.addressDetails.entrance,
                clientAddress!!.addressDetails.floor, clientAddress!!.aptNumber)), {
            viewState.showAddressSaved()
        }, LogThrowable)
    }

}
