/*
 * Drives the edit-options screen for one order. It shows the order's options and sends the full
 * set of checked option ids on every toggle. It reloads the order info until the status is no
 * longer 1, then replaces this screen with order processing. Loads come from an ActionRunner armed
 * on first attach and after each status-1 result, and from PushOrderStatus events on the bus. All
 * loads pass through the loadingInProgress guard.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.util.toHiveApiException
import com.gartebex.util.getErrorMessage
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.models.ui.OrderInfo
import com.gartebex.model.network.OptionIdsRequest
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.fail
import com.gartebex.countries.ActionRunner
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class EditOrderOptionsPresenter(
    private val router: Router,
    private val rxBusCommon: RxBusCommon,
    private val orderProcessingUseCase: OrderRepository,
    private val serviceUseCase: ServiceUseCase
) :
    BasePresenter<EditOrderOptionsView>() {

    /**
     * Null until setOptions is called; every method that reads it does nothing, or only logs,
     * while it is null.
     */
    private var options: OptionsWithOrderId? = null
    /**
     * Drops overlapping getOrderInfo requests. It is reset after an order with status 1 has loaded
     * or a request has failed.
     */
    private var loadingInProgress = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        options?.options?.let {
            viewState.showOrderOptions(it, serviceUseCase.serviceOptionValue)
        }
        options?.let {
            val orderId = it.orderId

            ActionRunner(2).apply {
                setAction { loadOrderInfo(orderId) }
                start()
            }

            // Each order-status push asks for a reload; the loadingInProgress guard drops it if a
            // request is already running.
            subscribeToEvent(rxBusCommon, PushOrderStatus::class.java) {
                loadOrderInfo(orderId)
            }
        }
    }

    override fun attachView(view: EditOrderOptionsView?) {
        super.attachView(view)
        // On every attach, loads at once when ActionRunner(2) reports no current action.
        if (ActionRunner(2).currentAction == null) {
            options?.let {
                loadOrderInfo(it.orderId)
            }
        }
    }

    override fun detachView(view: EditOrderOptionsView?) {
        super.detachView(view)
        ActionRunner(2).cancel()
    }

    fun setOptionChecked(optionId: Long, checked: Boolean) {
        options?.options?.let {

            // найти id установленным!
            val option = it.firstOrNull { item -> item.id == optionId }
            option?.isChecked = checked
            // Sends the whole checked set, not only the toggled id: with ids 5, 7 and 9 and only 7
            // checked, checking 9 sends [7, 9], then unchecking 7 sends [9].
            val optionIds = it.filter { option -> option.isChecked }.map { option -> option.id }

            options?.apply {
                // Inside apply, orderId is the options' own order id; a successful result is
                // ignored through NoOpBooleanConsumer.
                subscribe(orderProcessingUseCase.changeOrderOptions(orderId,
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
        // Does nothing when options is null, because the elvis returns before any navigation.
        router.replaceScreen(OrderProcessingScreen(options?.orderId ?: return))
    }

    private fun handleOptionsUpdateError(e: Throwable) {
        val apiException = e.toHiveApiException()

        // API error code -10015 returns to the order processing screen with no failure shown. Any
        // other error is logged and, when options is set, opens the fail screen with the options
        // and the error message.
        if (apiException != null && apiException.errorCode == -10015) {
            openOrderProcessing()
        } else {
            timber.log.Timber.e(e)
            options?.let {
                router.fail(FailScreenData(
                    "editOrderOptionsFragment",
                    options = it,
                    errorMessage = e.getErrorMessage()
                ))
            }
        }
    }

    private fun onOrderInfoLoaded(orderId: Long, orderInfo: OrderInfo) {
        val status = orderInfo.status
        // Any status other than 1 leaves this screen, and loadingInProgress stays true, so this
        // presenter starts no further load.
        if (status != 1) {
            router.replaceScreen(OrderProcessingScreen(orderId))
        } else {
            // Status 1 arms the next load, then clears the guard so that load is not dropped.
            ActionRunner(2).apply {
                setAction { loadOrderInfo(orderId) }
                start()
            }
            loadingInProgress = false
        }
    }

    private fun loadOrderInfo(orderId: Long) {
        if (loadingInProgress) {
            return
        }
        loadingInProgress = true
        subscribe(orderProcessingUseCase.getOrderInfo(orderId),
            { orderInfo -> onOrderInfoLoaded(orderId, orderInfo) },
            { e -> timber.log.Timber.e(e); loadingInProgress = false })
    }
}
