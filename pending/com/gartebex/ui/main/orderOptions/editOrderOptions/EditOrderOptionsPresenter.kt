package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.extensions.getApiException
import com.gartebex.extensions.getErrorMessage
import com.gartebex.model.order.OptionsWithOrderId
import com.gartebex.model.order.OrderInfo
import com.gartebex.model.request.OptionIdsRequest
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.countries.ActionRunner.ActionRunnerBuilder
import j.a.a.f_2
import moxy.InjectViewState

@InjectViewState
class EditOrderOptionsPresenter(
    private val router: f_2,
    private val rxBusCommon: RxBusCommon,
    private val orderProcessingUseCase: OrderRepository,
    private val serviceUseCase: ServiceUseCase
) :
    BasePresenter<EditOrderOptionsView>() {

    /**
     * Stays null until setOptions; every use below is null-guarded.
     */
    private var options: OptionsWithOrderId? = null
    /**
     * Drops overlapping getOrderInfo requests. It is reset only after an order with status 1 has
     * loaded.
     */
    private var loadingInProgress = false

    /**
     * Shows the options once, then keeps order info fresh through the runner and through every
     * PushOrderStatus event.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        options?.options?.let {
            val serviceOptionsSign =
                (serviceUseCase as ServiceRepositoryImpl).getServiceOptionValue()
            viewState.showOrderOptions(it, serviceOptionsSign)
        }
        options?.let {
            val orderId = it.orderId

            ActionRunnerBuilder(2).apply {
                addAction { loadOrderInfo(orderId) }
                start()
            }

            subscribeRx(rxBusCommon, PushOrderStatus::class.java) {
                loadOrderInfo(orderId)
            }
        }
    }

    override fun attachView(view: EditOrderOptionsView?) {
        super.attachView(view)
        // If nothing is scheduled on the runner, reattaching starts a load at once.
        if (ActionRunnerBuilder(2).getActiveAction() == null) {
            options?.let {
                loadOrderInfo(it.orderId)
            }
        }
    }

    override fun detachView(view: EditOrderOptionsView?) {
        super.detachView(view)
        ActionRunnerBuilder(2).clear()
    }

    /**
     * The whole set of checked ids is sent, not just the toggled one. If the id is unknown,
     * nothing changes, but the current set is still sent.
     */
    fun setOptionChecked(optionId: Long, checked: Boolean) {
        options?.options?.let {

            // найти id установленным!
            val option = it.firstOrNull { item -> item.id == optionId }
            option?.checked = checked
            val optionIds = it.filter { option -> option.checked }.map { option -> option.id }

            options?.apply {
                subscribeSingle(orderProcessingUseCase.rateDriver(orderId,
                    OptionIdsRequest(optionIds)),
                    NoOpBooleanConsumer,
                    { e ->
                        handleOptionsUpdateError(
                            e
                        )
                    })
            }
        }
    }

    fun setOptions(options: OptionsWithOrderId) {
        this.options = options
    }

    private object NoOpBooleanConsumer : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }

    fun openOrderProcessing() {
        router.j(OrderProcessingScreen(options?.orderId))
    }

    private fun handleOptionsUpdateError(e: Throwable) {
        val apiException = getApiException(e)

        // Error code -10015 returns to order processing instead of showing a failure. Other errors
        // carry the current options and error text in FailScreenData, and nothing happens without
        // options.
        if (apiException != null && apiException.errorCode == -10015) {
            openOrderProcessing()
        } else {
            k.a.a.b(e)
            options?.let {
                b.a.a.a.a.u(FailScreenData(
                    "editOrderOptionsFragment",
                    options = it,
                    errorText = getErrorMessage(e)
                ), router)
            }
        }
    }

    private fun onOrderInfoLoaded(orderId: Long, orderInfo: OrderInfo) {
        val status = orderInfo.status
        // Any status other than 1 leaves this screen. Status 1 keeps it and schedules the next
        // load.
        if (status != 1) {
            router.j(OrderProcessingScreen(orderId))
        } else {
            ActionRunnerBuilder(2).apply {
                addAction { loadOrderInfo(orderId) }
                start()
            }
            loadingInProgress = false
        }
    }

    private fun loadOrderInfo(orderId: Long) {
        // A call made while a request is pending is dropped, not queued.
        if (loadingInProgress) {
            return
        }
        loadingInProgress = true
        subscribeSingle(orderProcessingUseCase.getOrderInfo(orderId),
            { orderInfo -> onOrderInfoLoaded(orderId, orderInfo) },
            { e -> k.a.a.b(e) })
    }
}
