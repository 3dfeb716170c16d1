/*
 * Declares the order contract, which mixes synchronous members that return plain values or nothing
 * (order count, order id, selection, saved addresses, map position) with Rx members that cover
 * order info, payment, status, cancellation, chat path, driver ids, tips, options, history and
 * driver rating. Most changes to an order report success as Single<Boolean>, while removeOrder,
 * finishOrder and addTip return Completable with no result value. Callers therefore handle two
 * styles: direct calls on the calling thread and subscriptions for the rest.
 */
package com.gartebex.domain.repository

import com.gartebex.model.network.OptionIdsRequest
import com.gartebex.model.network.OrderCommentsRequest
import com.gartebex.model.network.OrderShort
import com.gartebex.model.network.PaymentMethodEdit
import com.gartebex.models.ui.ChatPath
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.OrderInfo2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

interface OrderRepository {
    fun setOrderCount(integer: Int)

    /**
     * Nullable, whereas getOrderId returns a plain Long, so callers must handle a missing count
     * here but not a missing id.
     */
    fun getOrderCount(): Int?

    fun getOrderPrice(parkId: Long): Single<Long>

    fun getOrderId(): Long

    fun selectOrder(orderId: Long)

    fun removeOrder(orderId: Long): Completable

    fun setActiveOrderId(orderId: Long)

    fun getOrderInfo(orderId: Long): Single<OrderInfo>

    fun updateOrderPayment(
        orderId: Long,
        orderInfo: OrderCommentsRequest,
    ): Single<Boolean>

    fun isOrderPaid(orderId: Long): Single<Boolean>

    fun setOrderStatus(
        orderId: Long,
        details: ClientAddress.AddressDetails,
    ): Single<Boolean>

    fun cancelOrder(orderId: Long): Single<Boolean>

    fun finishOrder(orderId: Long): Completable

    fun changePaymentMethod(
        orderId: Long,
        orderInfo: PaymentMethodEdit,
    ): Single<Boolean>

    fun getChatPath(orderId: Long): Single<ChatPath>

    fun fetchOrderInfo(orderId: Long): Single<OrderInfo>

    fun clearOrder()

    fun getOrderInfoFinished(orderId: Long): Single<OrderInfo2>

    fun getOrderDriverIds(orderId: Long): Single<List<Long>>

    fun addTip(
        orderId: Long,
        tip: BigDecimal,
    ): Completable

    fun changeOrderOptions(
        orderId: Long,
        orderInfo2: OptionIdsRequest,
    ): Single<Boolean>

    fun getOrderHistory(): Single<List<OrderShort>>

    fun saveAddresses(addresses: List<ClientAddress>)

    /**
     * Returns the list directly rather than through Rx, so the caller gets it on its own thread
     * without subscribing.
     */
    fun getAddresses(): List<ClientAddress>

    fun saveAddress(address: ClientAddress)

    /**
     * Coordinates are passed as Int here, not as floating-point values.
     */
    fun saveMapPosition(
        lat: Int,
        lng: Int,
    )

    fun removeAddress(index: Int)

    fun rateDriver(
        orderId: Long,
        integer: Int,
    ): Single<Boolean>
}
