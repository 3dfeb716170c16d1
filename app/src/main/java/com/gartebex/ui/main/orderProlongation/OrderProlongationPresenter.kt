/*
 * Drives the prolongation screen for one order: it shows the route, keeps re-fetching the order
 * while it stays prolongable, and sends prolong or cancel requests through OrderRepository.
 * setOrderInfo must be called first, because every request and the navigation back are skipped
 * while orderInfo is null. Each way out, whether a request succeeds or fails or the order stops
 * qualifying, ends in router.backTo the OrderProcessingScreen for the same orderId.
 */
package com.gartebex.ui.main.orderProlongation

import com.gartebex.countries.ActionRunner
import com.gartebex.models.ui.OrderInfo
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class OrderProlongationPresenter(
    private val router: Router,
    private val rxBusCommon: RxBusCommon,
    private val orderProcessingUseCase: OrderRepository
) : BasePresenter<OrderProlongationView>() {

    private var orderInfo: OrderInfo? = null
    private var orderId: Long = 0L
    /**
     * Set while a getOrderInfo request runs, so overlapping fetches from the runner, attachView
     * and push events are dropped; cleared on both success and error.
     */
    private var orderLoading = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderInfo?.let { orderInfo ->
            if (orderInfo.addresses.isNotEmpty()) {
                viewState.showRoute(orderInfo.addresses.map { it.address })
            }
            ActionRunner(2).apply {
                setAction { fetchOrderInfo(orderId) }
                start()
            }
        }
        // Push status events for other orders are ignored; a matching one triggers an immediate
        // refetch.
        subscribeToEvent(rxBusCommon, PushOrderStatus::class.java) { pushOrderStatus ->
            pushOrderStatus.orderId?.takeIf { it == orderId }?.let { fetchOrderInfo(it) }
        }
    }

    override fun attachView(view: OrderProlongationView) {
        super.attachView(view)
        // Refetches on reattach when an order is set, as long as the runner reports no current
        // action.
        if (ActionRunner(2).currentAction == null && orderInfo != null) {
            fetchOrderInfo(orderId)
        }
    }

    override fun detachView(view: OrderProlongationView) {
        super.detachView(view)
        ActionRunner(2).cancel()
    }

    fun setOrderInfo(orderInfo: OrderInfo) {
        this.orderInfo = orderInfo
        orderId = orderInfo.id
    }

    fun cancelOrder() {
        orderInfo?.let {
            subscribe(
                orderProcessingUseCase.cancelOrder(orderId),
                { navigateToOrderProcessing() },
                { throwable -> onCancelFailed(throwable) }
            )
        }
    }

    fun prolongOrder(duration: Int) {
        orderInfo?.let {
            // Both success and failure return to the order processing screen; a failure is only
            // logged.
            subscribe(
                orderProcessingUseCase.rateDriver(orderId, duration),
                { navigateToOrderProcessing() },
                { throwable -> onProlongFailed(throwable) }
            )
        }
    }

    private fun onProlongFailed(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        navigateToOrderProcessing()
    }

    private fun onCancelFailed(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        navigateToOrderProcessing()
    }

    private fun onOrderInfoLoaded(orderInfo: OrderInfo) {
        // The refetch is rescheduled only while status equals 1 and the order is prolongable; any
        // other result leaves the screen.
        if (orderInfo.status == 1 && orderInfo.isProlongable) {
            ActionRunner(2).apply {
                setAction { fetchOrderInfo(orderId) }
                start()
            }
        } else {
            navigateToOrderProcessing()
        }
        orderLoading = false
    }

    private fun navigateToOrderProcessing() {
        if (orderInfo != null) {
            router.backTo(OrderProcessingScreen(orderId))
        }
    }

    private fun fetchOrderInfo(orderId: Long) {
        if(!orderLoading && orderInfo != null) {
            orderLoading = true
            subscribe(
                orderProcessingUseCase.getOrderInfo(orderId),
                { result -> onOrderInfoLoaded(result) },
                { error -> timber.log.Timber.e(error); orderLoading = false }
            )
        }
    }
}
