package com.gartebex.ui.main.orderProlongation

import com.gartebex.countries.ActionScheduler
import com.gartebex.data.model.OrderInfo
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import j.a.a.f_2
import moxy.InjectViewState

/**
 * Watches one order while the prolongation screen is open and leaves for the order processing
 * screen when the order can no longer be prolonged.
 */
@InjectViewState
class OrderProlongationPresenter(
    private val router: f_2,
    private val rxBusCommon: RxBusCommon,
    private val orderProcessingUseCase: OrderRepository
) : BasePresenter<OrderProlongationView>() {

    private var orderInfo: OrderInfo? = null
    /**
     * This is 0 until setOrderInfo runs. Every request is guarded by a non-null orderInfo.
     */
    private var orderId: Long = 0L
    /**
     * Stops overlapping fetches, so a push that arrives during a fetch is dropped.
     */
    private var orderLoading = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderInfo?.let { orderInfo ->
            if (orderInfo.route.isNotEmpty()) {
                viewState.showProlongationOptions(orderInfo.route.map { it.address })
            }
            // This starts polling. onOrderInfoLoaded schedules the next fetch while the order
            // stays prolongable.
            ActionScheduler.ActionRunner(2).apply {
                setAction { fetchOrderInfo(orderId) }
                start()
            }
        }
        subscribeToBus(rxBusCommon, PushOrderStatus::class.java) { pushOrderStatus ->
            pushOrderStatus.orderId?.toLong()?.let { fetchOrderInfo(it) }
        }
    }

    override fun attachView(view: OrderProlongationView) {
        super.attachView(view)
        // On reattach, a fetch runs only when no action is pending.
        if (ActionScheduler.ActionRunner(2).currentAction == null && orderInfo != null) {
            fetchOrderInfo(orderId)
        }
    }

    override fun detachView(view: OrderProlongationView) {
        super.detachView(view)
        // Polling stops while no view is attached.
        ActionScheduler.ActionRunner(2).cancel()
    }

    fun setOrderInfo(orderInfo: OrderInfo) {
        this.orderInfo = orderInfo
        orderId = orderInfo.id
    }

    /**
     * Success and failure both leave this screen. Errors are only logged.
     */
    fun cancelOrder() {
        orderInfo?.let {
            execute(
                orderProcessingUseCase.cancelOrder(orderId),
                { navigateToOrderProcessing() },
                { throwable -> onCancelFailed(throwable) }
            )
        }
    }

    /**
     * The duration is in minutes and is sent through rateOrder.
     */
    fun prolongOrder(duration: Int) {
        orderInfo?.let {
            execute(
                orderProcessingUseCase.rateOrder(orderId, duration),
                { navigateToOrderProcessing() },
                { throwable -> onProlongFailed(throwable) }
            )
        }
    }

    private fun onProlongFailed(throwable: Throwable) {
        k.a.a.b(throwable)
        navigateToOrderProcessing()
    }

    private fun onCancelFailed(throwable: Throwable) {
        k.a.a.b(throwable)
        navigateToOrderProcessing()
    }

    private fun onOrderInfoLoaded(orderInfo: OrderInfo) {
        // Any other status, or a non-prolongable order, ends the screen.
        if (orderInfo.status == 1 && orderInfo.isProlongable) {
            ActionScheduler.ActionRunner(2).apply {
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
            router.c(OrderProcessingScreen(orderId))
        }
    }

    private fun fetchOrderInfo(orderId: Long) {
        if(!orderLoading && orderInfo != null) {
            orderLoading = true
            execute(
                orderProcessingUseCase.getOrderInfo(orderId),
                { result -> onOrderInfoLoaded(result) },
                { error -> k.a.a.b(error) }
            )
        }
    }
}
