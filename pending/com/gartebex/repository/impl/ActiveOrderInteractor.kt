package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.models.network.OptionIdsRequest
import com.gartebex.models.network.OrderCommentsRequest
import com.gartebex.models.network.OrderShort
import com.gartebex.models.network.PaymentMethodEdit
import com.gartebex.models.network.SubmissionDetailsRequest
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.CategoryWithOptions
import com.gartebex.models.ui.ChatPath
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FeedbackParams
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.OrderInfo2
import com.gartebex.countries.ActionRunner
import d.b.a.a.a.b_2
import d.b.a.b.e_2
import d.b.a.b.y
import d.b.a.c.d_2
import d.b.a.e.e.m
import d.b.a.k.a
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

    private var orderSubscription: d_2? = null

    override fun saveAddresses(addresses: List<ClientAddress>) {
        dataSource.getSavedAddressList().run {
            clear()
            addAll(addresses)
        }
    }

    override fun getOrderId(): Long = selectedOrderId

    override fun saveMapPosition(from: Int, to: Int) {
        var a = from
        // swap(a, ++a) reads a before incrementing, moving the entry at from step by step to to.
        // From 0 to 2: [a,b,c] becomes [b,c,a].
        if (a < to) while (a < to) Collections.swap(dataSource.getSavedAddressList(), a, ++a)
        else while (a > to) Collections.swap(dataSource.getSavedAddressList(), a, --a)
    }

    override fun getChatPath(id: Long): y<ChatPath> = dataSource.getChatPath(id).j { it.toUiModel() }

    override fun isOrderPaid(id: Long): y<Boolean> = dataSource.getOrderPaid(id)

    override fun getOrderDriverIds(id: Long): y<List<Long>> = dataSource.getDriverIds(id)

    override fun rateDriver(id: Long, rating: Int): y<Boolean> = dataSource.getOrderRating(id, rating)

    fun sendFeedback(id: Long, feedback: FeedbackParams): e_2 = dataSource.getDriverRating(id, feedback)

    override fun setActiveOrderId(id: Long) {
        trackedOrderId = id
        ActionRunner(9).stop()
        // Disposes the earlier subscription before a new one is stored, so orderSubscription holds
        // at most one.
        orderSubscription?.dispose()
        val observer = m()
        dataSource.getClientFactor(id).k(a.b()).h(b_2.a()).d { trackedOrderId = -1L }.a(observer)
        orderSubscription = observer
        // If the callback already reset the id during subscribe, no repeat is scheduled.
        if (trackedOrderId == -1L) return
        // request the same order again while it is still tracked
        val runner = ActionRunner(9)
        runner.setAction {
            // Re-checked when the action runs, so a clearOrder in between ends the repeat chain.
            if (trackedOrderId != -1L) setActiveOrderId(id)
        }
        runner.start()
    }

    override fun cancelOrder(id: Long): y<Boolean> = dataSource.cancelOrder(id)

    override fun addTip(id: Long, newPrice: BigDecimal): e_2 = dataSource.getDriverData(id, newPrice)

    override fun getAddresses(): List<ClientAddress> = dataSource.getSavedAddressList()

    override fun getOrderInfoFinished(orderId: Long): y<OrderInfo2> = dataSource.getOrderInfoFinished(orderId).j { it.toUiModel() }

    override fun fetchOrderInfo(orderId: Long): y<OrderInfo> = dataSource.getOrderInfo(orderId).j { it.toUiModel() }

    override fun getOrderHistory(): y<List<OrderShort>> = dataSource.getShortOrders().j {
        if (it.isEmpty()) {
            // An empty history also clears chat notifications. The list passes through unchanged.
            dataSource.clearChatNotifications()
        }
        it
    }

    override fun changeOrderOptions(id: Long, params: OptionIdsRequest): y<Boolean> = dataSource.setOrderOptions(id, params)

    override fun getOrderCount(): Int? = dataSource.getLastOrderCount()

    override fun saveAddress(addresses: ClientAddress) {
        dataSource.getSavedAddressList().add(addresses)
    }

    override fun updateOrderPayment(id: Long, paramsCommentsNetworkModel: OrderCommentsRequest): y<Boolean> = dataSource.getOwnerComments(id, paramsCommentsNetworkModel)

    override fun selectOrder(id: Long) {
        selectedOrderId = id
    }

    override fun getOrderPrice(id: Long): y<Long> = dataSource.getOrderCost(id)

    override fun setOrderStatus(orderId: Long, addressDetails: ClientAddress.AddressDetails): y<Boolean> = dataSource.getRemoteEditComments(orderId, SubmissionDetailsRequest(
        addressDetails.entrance?.takeIf { it.isNotBlank() },
        addressDetails.floor?.takeIf { it.isNotBlank() },
        addressDetails.comment?.takeIf { it.isNotBlank() }))

    override fun changePaymentMethod(id: Long, editPaymentMethod: PaymentMethodEdit): y<Boolean> = dataSource.editPaymentMethod(id, editPaymentMethod)

    override fun removeOrder(id: Long): e_2 = dataSource.getOrderDetailsById(id, dataSource.getSavedAddressList())

    override fun setOrderCount(count: Int) {
        dataSource.setLastOrderCount(count)
    }

    override fun removeAddress(index: Int) {
        dataSource.getSavedAddressList().removeAt(index)
    }

    override fun finishOrder(id: Long): e_2 = dataSource.getRemoteOrderDetails(id)

    override fun getOrderInfo(idRoute: Long): y<OrderInfo> = dataSource.getOrderInfo(idRoute).j { it.toUiModel() }

    fun getCategories(i: Int): y<List<CategoryWithOptions>> = dataSource.getCategories(i)

    override fun clearOrder() {
        ActionRunner(9).stop()
        orderSubscription?.dispose()
        // Setting -1 makes any pending repeat action a no-op.
        trackedOrderId = -1L
    }

}
