/*
 * Drives the chat screen for one order. setOrderData stores the order id and chat path and calls
 * finishOrder. On first view attach the presenter starts checkChatAvailability and shows the chat.
 * checkChatAvailability fetches the order again while its state is still in the chat states, and
 * otherwise tells the view the chat is unavailable. leaveChat calls finishOrder and resets
 * navigation to the orders list with that order's processing screen on top.
 */
package com.gartebex.ui.main.chat

import com.gartebex.OrderState
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.countries.ActionRunner
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class ChatPresenter(
        private val orderProcessingUseCase: OrderRepository,
        private val router: Router
) : BasePresenter<ChatView>() {

    /**
     * Both fields stay null until setOrderData runs. If they are still null, the availability
     * check, showChat and leaveChat do nothing.
     */
    private var orderId: Long? = null
    private var chatPath: String? = null

    /**
     * Each successful fetch either schedules another check or ends the chat. A failed fetch is
     * only logged, so polling stops after the first error.
     */
    private fun checkChatAvailability() {
        orderId?.let { orderId ->
            subscribe(orderProcessingUseCase.getOrderInfo(orderId), { orderInfo ->
                // in these order states the check is scheduled again, otherwise the chat is closed
                when (OrderState.fromStatus(orderInfo.status).ordinal) {
                    // The match is on the enum's ordinal, so it depends on the declaration order
                    // in OrderState.
                    2, 3, 4 -> ActionRunner(2).apply {
                        setAction { checkChatAvailability() }
                    }.start()
                    else -> viewState.onChatUnavailable()
                }
            }, ChatErrorLogger)
        }
    }

    /**
     * Must be called before onFirstViewAttach, which reads both values. The finishOrder result is
     * ignored, and any error is only logged.
     */
    fun setOrderData(orderId: Long, chatPath: String) {
        this.orderId = orderId
        this.chatPath = chatPath

        subscribe(orderProcessingUseCase.finishOrder(orderId), EmptyAction, ThrowableLogger)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The availability check starts before the chat is shown, and both use the orderId and
        // chatPath stored by setOrderData.
        checkChatAvailability()

        chatPath?.let {
            viewState.showChat(it)
        }
    }

    fun leaveChat() {
        orderId?.let { orderId ->
            ActionRunner(2).cancel()
            subscribe(orderProcessingUseCase.finishOrder(orderId), EmptyAction, ThrowableLogger)
            // newRootChain clears the back stack and makes the orders list the root, with that
            // order's processing screen opened on top of it.
            router.newRootChain(OrdersListScreen(), OrderProcessingScreen(orderId))
        }
    }
}
