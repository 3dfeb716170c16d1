/*
 * Implements OrderRepository over DataRepositoryImpl: most methods forward one call and, where
 * needed, map the network result to a UI model with toUiModel. The saved address list from
 * getSavedAddressList is edited in place by the add, remove, replace and reorder methods.
 * setActiveOrderId starts a completeOrder request and schedules itself again through ActionRunner
 * while trackedOrderId is not -1. An error in that request or a call to clearOrder sets it to -1
 * and ends the chain. selectOrder stores the id that getOrderId returns.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.model.network.OptionIdsRequest
import com.gartebex.model.network.OrderCommentsRequest
import com.gartebex.model.network.OrderShort
import com.gartebex.model.network.PaymentMethodEdit
import com.gartebex.model.network.SubmissionDetailsRequest
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.CategoryWithOptions
import com.gartebex.models.ui.ChatPath
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FeedbackParams
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.OrderInfo2
import com.gartebex.countries.ActionRunner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Collections

class ActiveOrderInteractor (
    private val dataSource: DataRepositoryImpl
) : OrderRepository {

    /**
     * -1 means no order is tracked. clearOrder and the callback passed to d in setActiveOrderId
     * reset it.
     */
    private var trackedOrderId = -1L
    /**
     * 0 until selectOrder is called.
     */
    private var selectedOrderId = 0L

    /**
     * Holds the observer of the latest completeOrder request, so setActiveOrderId and clearOrder
     * can dispose it.
     */
    private var orderSubscription: Disposable? = null

    override fun saveAddresses(addresses: List<ClientAddress>) {
        // Clears and refills the list that getSavedAddressList returns instead of storing a new
        // list. An empty input leaves it empty.
        dataSource.getSavedAddressList().run {
            clear()
            addAll(addresses)
        }
    }

    override fun getOrderId(): Long = selectedOrderId

    /**
     * When from equals to, neither loop runs. An index outside the list makes Collections.swap
     * throw.
     */
    override fun saveMapPosition(from: Int, to: Int) {
        var a = from
        // swap(a, ++a) reads a before incrementing, moving the entry at from step by step to to.
        // From 0 to 2: [a,b,c] becomes [b,c,a].
        if (a < to) while (a < to) Collections.swap(dataSource.getSavedAddressList(), a, ++a)
        else while (a > to) Collections.swap(dataSource.getSavedAddressList(), a, --a)
    }

    override fun getChatPath(id: Long): Single<ChatPath> = dataSource.getRemoteOrderDetails(id).map { it.toUiModel() }

    override fun isOrderPaid(id: Long): Single<Boolean> = dataSource.checkRemoteOrderState(id)

    override fun getOrderDriverIds(id: Long): Single<List<Long>> = dataSource.getChatOrderIds(id)

    override fun rateDriver(id: Long, rating: Int): Single<Boolean> = dataSource.checkRemoteStatus(id, rating)

    fun sendFeedback(id: Long, feedback: FeedbackParams): Completable = dataSource.submitFeedback(id, feedback)

    override fun setActiveOrderId(id: Long) {
        trackedOrderId = id
        ActionRunner(9).cancel()
        // Disposes the earlier subscription before a new one is stored, so orderSubscription holds
        // at most one.
        orderSubscription?.dispose()
        val observer = EmptyCompletableObserver()
        // The request runs on the io scheduler and reports back on the main thread. doOnError sets
        // trackedOrderId to -1. That happens either before the check below, which then stops the
        // repeat, or later, which the re-check inside the action catches.
        dataSource.completeOrder(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError { trackedOrderId = -1L }.subscribe(observer)
        orderSubscription = observer
        // If the callback already reset the id during subscribe, no repeat is scheduled.
        if (trackedOrderId == -1L) return
        // request the same order again while it is still tracked
        val runner = ActionRunner(9)
        // Each run calls setActiveOrderId again, which disposes the previous subscription and
        // sends a new completeOrder request for the same id.
        runner.setAction {
            // Re-checked when the action runs, so a clearOrder in between ends the repeat chain.
            if (trackedOrderId != -1L) setActiveOrderId(id)
        }
        runner.start()
    }

    override fun cancelOrder(id: Long): Single<Boolean> = dataSource.isOrderExists(id)

    override fun addTip(id: Long, newPrice: BigDecimal): Completable = dataSource.payFixedAmount(id, newPrice)

    override fun getAddresses(): List<ClientAddress> = dataSource.getSavedAddressList()

    override fun getOrderInfoFinished(orderId: Long): Single<OrderInfo2> = dataSource.isRemoteOrderReady(orderId).map { it.toUiModel() }

    /**
     * Same call and mapping as getOrderInfo.
     */
    override fun fetchOrderInfo(orderId: Long): Single<OrderInfo> = dataSource.getRemoteOrderById(orderId).map { it.toUiModel() }

    override fun getOrderHistory(): Single<List<OrderShort>> = dataSource.getRemoteRemoteOrders().map {
        if (it.isEmpty()) {
            // An empty history also clears chat notifications. The list passes through unchanged.
            dataSource.deleteAllChatNotifications()
        }
        it
    }

    override fun changeOrderOptions(id: Long, params: OptionIdsRequest): Single<Boolean> = dataSource.updateRemoteParams(id, params)

    override fun getOrderCount(): Int? = dataSource.getSavedCount()

    override fun saveAddress(addresses: ClientAddress) {
        dataSource.getSavedAddressList().add(addresses)
    }

    override fun updateOrderPayment(id: Long, paramsCommentsNetworkModel: OrderCommentsRequest): Single<Boolean> = dataSource.updateComments(id, paramsCommentsNetworkModel)

    override fun selectOrder(id: Long) {
        selectedOrderId = id
    }

    override fun getOrderPrice(id: Long): Single<Long> = dataSource.getOrderStartCount(id)

    /**
     * A null or blank entrance, floor or comment is sent as null. For example, floor "  " becomes
     * null, while "3" is sent unchanged.
     */
    override fun setOrderStatus(orderId: Long, addressDetails: ClientAddress.AddressDetails): Single<Boolean> = dataSource.updateRemoteSettings(orderId, SubmissionDetailsRequest(
        addressDetails.entrance?.takeIf { it.isNotBlank() },
        addressDetails.floor?.takeIf { it.isNotBlank() },
        addressDetails.comment?.takeIf { it.isNotBlank() }))

    override fun changePaymentMethod(id: Long, editPaymentMethod: PaymentMethodEdit): Single<Boolean> = dataSource.updatePaymentMethod(id, editPaymentMethod)

    /**
     * Sends the whole saved address list, in its current order, for this id.
     */
    override fun removeOrder(id: Long): Completable = dataSource.updateRemoteAddresses(id, dataSource.getSavedAddressList())

    override fun setOrderCount(count: Int) {
        dataSource.setSavedCount(count)
    }

    /**
     * An index outside the saved list throws IndexOutOfBoundsException.
     */
    override fun removeAddress(index: Int) {
        dataSource.getSavedAddressList().removeAt(index)
    }

    override fun finishOrder(id: Long): Completable = dataSource.deleteChatNotification(id)

    override fun getOrderInfo(idRoute: Long): Single<OrderInfo> = dataSource.getRemoteOrderById(idRoute).map { it.toUiModel() }

    /**
     * Returns the page list as is, with no UI mapping.
     */
    fun getCategories(i: Int): Single<List<CategoryWithOptions>> = dataSource.getRemoteOrdersPage(i)

    override fun clearOrder() {
        ActionRunner(9).cancel()
        // Disposing stops delivery from the current completeOrder request, so its doOnError no
        // longer changes trackedOrderId.
        orderSubscription?.dispose()
        // Setting -1 makes any pending repeat action a no-op.
        trackedOrderId = -1L
    }

    companion object {
        /** An empty order history also clears the chat notifications. */
        @JvmStatic
        fun clearChatNotificationsIfEmpty(storage: ActiveOrderInteractor, orders: List<*>) {
            // Follows the same rule as the map in getOrderHistory. Because it is in the companion,
            // it can read the private dataSource of the given instance. @JvmStatic also lets Java
            // call it as a static method.
            if (orders.isEmpty()) storage.dataSource.deleteAllChatNotifications()
        }
    }
}
