/*
 * Keeps a current order id, loads past orders for a number of days, lists history addresses and
 * deletes an order; loadHistoryOrders may return null instead of a Single, so callers must check.
 */
package com.gartebex.domain.repository

import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ShortOrderInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface HistoryRepository {
    fun setOrderId(orderId: Long?)
    fun getOrderId(): Long?
    fun loadHistoryOrders(orderId: Long?, numberOfDays: Int): Single<List<ShortOrderInfo>>?
    fun getHistoryAddresses(): Single<List<ClientAddress>>
    fun deleteHistoryOrder(id: Long): Completable
}
