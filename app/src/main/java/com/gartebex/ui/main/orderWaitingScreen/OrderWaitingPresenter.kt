/*
 * Polls the order behind the given CarInfo while the client waits for the car. It replaces this
 * screen with order processing once the status is not 3, or on exit. setCarInfo must come before
 * the first view attach, which shows the car, schedules a request through ActionRunner(2) and
 * listens for PushOrderStatus pushes. Every request passes through loadOrderInfo, where
 * orderInfoRequested lets only one run at a time.
 */
package com.gartebex.ui.main.orderWaitingScreen

import com.gartebex.countries.ActionRunner
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.models.ui.CarInfo
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class OrderWaitingPresenter(
    private val router: Router,
    private val rxBus: RxBusCommon,
    private val orderProcessing: OrderRepository
) : BasePresenter<OrderWaitingView>() {

    /**
     * Null until setCarInfo; while null, showing, loading, push matching and navigation all do
     * nothing.
     */
    private var carInfo: CarInfo? = null
    /**
     * True while a getOrderInfo request is running; handleOrderInfo or the error handler clears
     * it.
     */
    private var orderInfoRequested: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        carInfo?.also { carInfo ->
            viewState.showCarInfo(carInfo)

            // A fresh ActionRunner(2) is built here; the presenter keeps no reference to it, and
            // attachView and detachView work through their own instances.
            ActionRunner(2).apply {
                setAction { requestOrderInfo(carInfo.orderId) }
            }.start()
        }

        // A status push for this order requests fresh order info at once, under the same in-flight guard.
        subscribeToEvent(rxBus, PushOrderStatus::class.java) {
            it.orderId?.takeIf { orderId -> orderId == carInfo?.orderId }?.also { orderId ->
                requestOrderInfo(orderId.toLong())
            }
        }
    }

    private fun loadOrderInfo(orderId: Long) {
        // A call made while a request is already running is dropped, not queued. For example, a
        // push arriving during a scheduled load does nothing.
        if (!orderInfoRequested && carInfo != null) {
            orderInfoRequested = true
            subscribe(orderProcessing.getOrderInfo(orderId), {
                handleOrderInfo(it)
            }, {
                timber.log.Timber.e(it)
                // No new request is scheduled on error, so polling resumes only through a later
                // push or reattach.
                orderInfoRequested = false
            })
        }
    }

    override fun attachView(view: OrderWaitingView) {
        super.attachView(view)
        // Loads directly on reattach only when ActionRunner(2) reports no current action.
        if (ActionRunner(2).currentAction == null) {
            carInfo?.also {
                loadOrderInfo(it.orderId)
            }
        }
    }

    override fun detachView(view: OrderWaitingView) {
        super.detachView(view)
        ActionRunner(2).cancel()
    }

    private fun handleOrderInfo(orderInfo: OrderInfo) {
        carInfo?.also { carInfo ->

            // Status 3 keeps waiting and schedules another request; any other status leaves the screen
            when (orderInfo.status) {
                3 -> {
                    ActionRunner(2).apply {
                        setAction { requestOrderInfo(carInfo.orderId) }
                    }.start()
                }
                else -> {
                    routeToOrderProcessing()
                }
            }

            // Cleared after either branch, so the next scheduled or pushed request is allowed to
            // load.
            orderInfoRequested = false
        }
    }

    private fun requestOrderInfo(orderId: Long) {
        loadOrderInfo(orderId)
    }

    fun setCarInfo(carInfo: CarInfo) {
        this.carInfo = carInfo
    }

    private fun routeToOrderProcessing() {
        carInfo?.let {
            // replaceScreen swaps out the waiting screen, so Back does not return to it.
            router.replaceScreen(OrderProcessingScreen(it.orderId))
        }
    }

    fun onExitClick() {
        carInfo?.also {
            val id = it.orderId
                // The paid result is ignored: success and error both route to order processing, so
                // the check only delays navigation until it finishes.
                subscribe(orderProcessing.isOrderPaid(id),
                        { routeToOrderProcessing() },
                        {
                            timber.log.Timber.e(it)
                            carInfo?.let {
                                router.replaceScreen(OrderProcessingScreen(it.orderId))
                            }
                        }
                )
        }
    }

}
