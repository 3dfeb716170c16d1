/*
 * Backs the edit-comment screen by holding the CommentWithOrderId passed in from the fragment. It
 * repeatedly reloads that order's info while a view is attached and submits the edit. On first
 * attach it fills in the comment, starts an ActionRunner(2) timer and subscribes to push status
 * events, each of which calls loadOrderInfo. Each successful load schedules the next one, and
 * orderInfoLoading drops calls made while a request is in flight. Submitting or closing replaces
 * this screen with order processing, and a failed submit opens the fail screen.
 */
package com.gartebex.ui.main.orderOptions.editOrderComment

import com.gartebex.countries.ActionRunner
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.OrderInfo
import com.gartebex.model.network.OrderCommentsRequest
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.fail
import com.gartebex.util.getErrorMessage
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class EditOrderCommentPresenter(
        private val router: Router,
        private val rxBusCommon: RxBusCommon,
        private val orderUseCase: UserSessionStore,
        private val orderProcessingUseCase: OrderRepository
) : BasePresenter<EditOrderCommentView>() {

    /**
     * Set by the fragment in onCreate before the first attach. While it is null, closing,
     * submitting and loading do nothing beyond hiding the keyboard.
     */
    private var commentWithOrderId: CommentWithOrderId? = null
    /**
     * Keeps the timer and push events from starting overlapping getOrderInfo requests. It is set
     * back to false in onOrderInfoLoaded and when a request fails.
     */
    private var orderInfoLoading: Boolean = false

    /**
     * Only submit failures come here. The fail screen gets the same CommentWithOrderId as
     * dataToReprocess, and with no data the error is only logged.
     */
    private fun handleError(e: Throwable) {
        timber.log.Timber.e(e)
        commentWithOrderId?.let {
            router.fail(FailScreenData("editOrderCommentFragment", dataToReprocess = it, errorMessage = e.getErrorMessage()))
        }
    }

    private fun openOrderProcessing(orderId: Long) {
        val screen = OrderProcessingScreen(orderId)
        viewState.hideKeyboard()
        router.replaceScreen(screen)
    }

    /**
     * A failed request clears the flag but schedules nothing. So after an error, only a matching
     * push event or a reattach starts loading again.
     */
    private fun onOrderInfoLoaded(orderId: Long, orderInfo: OrderInfo) {
        // Schedule the next order info load
        val timer = ActionRunner(2)
        timer.setAction { loadOrderInfo(orderId) }
        timer.start()
        orderInfoLoading = false
    }

    private fun loadOrderInfo(orderId: Long) {
        // If a push event arrives while a timer-started request is pending, it returns here, so
        // only one getOrderInfo request runs at a time.
        if (orderInfoLoading) return
        orderInfoLoading = true
        subscribe(
                observable = orderProcessingUseCase.getOrderInfo(orderId),
                onSuccess = { orderInfo -> onOrderInfoLoaded(orderId, orderInfo) },
                onErrorAction = { throwable -> timber.log.Timber.e(throwable); orderInfoLoading = false }
        )
    }

    override fun attachView(view: EditOrderCommentView?) {
        super.attachView(view)
        // Loading restarts on reattach only when ActionRunner(2) reports no current action.
        if (ActionRunner(2).currentAction == null) commentWithOrderId?.let { loadOrderInfo(it.orderId) }
    }

    override fun detachView(view: EditOrderCommentView?) {
        super.detachView(view)
        // Stops the polling through ActionRunner(2) while no view is attached.
        ActionRunner(2).cancel()
    }

    /**
     * Non-empty text selects expanded mode and empty text selects compact mode. The text is also
     * passed to orderUseCase.setUserPhone.
     */
    fun onCommentChanged(textComment: String) {
        orderUseCase.setUserPhone(textComment)
        if (textComment.isNotEmpty()) {
            viewState.setExpandedMode()
        } else {
            viewState.setCompactMode()
        }
    }

    fun closeScreen() {
        viewState.hideKeyboard()
        commentWithOrderId?.let {router.replaceScreen(OrderProcessingScreen(it.orderId))}
    }

    /**
     * Does nothing without order data. The request is sent through updateOrderPayment for the
     * order id. On success it hides the keyboard and replaces this screen with order processing,
     * and on failure it goes to handleError.
     */
    fun submitComment() {
        commentWithOrderId?.let {
            val orderId = it.orderId
            subscribe(
                    observable = orderProcessingUseCase.updateOrderPayment(
                            orderId = orderId,
                            orderInfo = OrderCommentsRequest(orderUseCase.getDeviceToken() ?: "")
                    ),
                    onSuccess = { _ -> openOrderProcessing(orderId) },
                    onErrorAction = { e -> handleError(e) }
            )
        }
    }

    fun setCommentWithOrderId(commentWithOrderId: CommentWithOrderId) {
        this.commentWithOrderId = commentWithOrderId
    }

    /**
     * Runs once per presenter, so the timer and push subscription are set up a single time even
     * when the view is recreated. Later attaches are handled in attachView.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        commentWithOrderId?.let {dataToChangeComment ->
            dataToChangeComment.comment?.let { comment -> viewState.setComment(comment) }
            val orderId = dataToChangeComment.orderId
            val timer = ActionRunner(2)
            timer.setAction { loadOrderInfo(orderId) }
            timer.start()
            // Each push event about this order loads it. Events with another or no id are ignored.
            subscribeToEvent(rxBusCommon, PushOrderStatus::class.java) {pushOrderStatus ->
                pushOrderStatus.orderId?.takeIf { it == orderId }?.let { loadOrderInfo(it)}
            }
        }
    }
}
