/*
 * Backend operations for hitchhiking, each returning a Single or Completable: address search,
 * listing and opening driver tickets, the client's own and past tickets, availability, and
 * creating, editing and deleting an order.
 */
package com.gartebex.domain.repository

import com.gartebex.model.network.HitchhikeOrderParams
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.DriverTicketsRequest
import com.gartebex.models.ui.HistoryTicket
import com.gartebex.models.ui.HitchhikeOrder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface HitchhikeRepository {
    fun searchHitchhikeAddresses(pattern: String, offset: Long?, numberOfDays: Int): Single<List<AddressItem>>
    fun getDriverTickets(requestDriversTicketsParams: DriverTicketsRequest): Single<List<DriverShortTicket>>
    fun createHitchhikeOrder(params: HitchhikeOrderParams): Single<HitchhikeOrder>
    /**
     * Deletes a past ticket from history; deleteHitchhikeOrder below deletes an order itself.
     */
    fun deleteHitchhikeHistoryOrder(id: Long): Completable
    fun deleteHitchhikeOrder(id: Long): Completable
    fun editHitchhikeOrder(orderId: Long, params: HitchhikeOrderParams): Completable
    fun getClientTickets(): Single<List<ClientTicket>>
    fun getDriverTicket(ticketId: Long, driverId: Long): Single<DriverTicket>
    /**
     * Both paging values are nullable here, whereas searchHitchhikeAddresses requires
     * numberOfDays.
     */
    fun getHistoryTickets(offset: Long?, numberOfDays: Int?): Single<List<HistoryTicket>>
    fun getHitchhikeStatus(): Single<Boolean>
}
