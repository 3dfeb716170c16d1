/*
 * Adapts DataRepositoryImpl calls to the HitchhikeRepository interface. Each method forwards its
 * arguments to one data-source method. For Single results, each network item is converted to its
 * UI model with toUiModel inside map. Completable results pass through untouched. The class keeps
 * no state of its own, so the calls can come in any order.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.model.network.HitchhikeOrderParams
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.DriverTicketsRequest
import com.gartebex.models.ui.HistoryTicket
import com.gartebex.models.ui.HitchhikeOrder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class HitchhikeRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl,
) : HitchhikeRepository {

    override fun searchHitchhikeAddresses(
        pattern: String,
        offset: Long?,
        numberOfDays: Int,
    ): Single<List<AddressItem>> {
        // Items are converted one by one, so the order of the items is kept and an empty network
        // list gives an empty UI list.
        return generalDataSource.searchResults(pattern, offset, numberOfDays)
            .map { networkAddresses -> networkAddresses.map { it.toUiModel() } }
    }

    override fun getDriverTickets(requestDriversTicketsParams: DriverTicketsRequest):
            Single<List<DriverShortTicket>> {
        return generalDataSource.getRequestDriversTickets(requestDriversTicketsParams)
            .map { networkDriverShortTicket ->
                networkDriverShortTicket
                    .map { it.toUiModel() }
            }
    }

    override fun createHitchhikeOrder(params: HitchhikeOrderParams): Single<HitchhikeOrder> {
        // The order is built from whatever checkRemoteAvailability emits. If that Single fails,
        // the map is skipped and the error reaches the caller.
        return generalDataSource.checkRemoteAvailability(params)
            .map { it.toUiModel() }
    }

    override fun deleteHitchhikeHistoryOrder(id: Long): Completable {
        return generalDataSource.cancelRemoteTrip(id)
    }

    override fun deleteHitchhikeOrder(id: Long): Completable {
        return generalDataSource.deleteRemoteOrder(id)
    }

    override fun editHitchhikeOrder(orderId: Long, params: HitchhikeOrderParams): Completable {
        return generalDataSource.updateOrderParams(orderId, params)
    }

    override fun getClientTickets(): Single<List<ClientTicket>> {
        return generalDataSource.getRemoteClientTickets()
            .map { clientTicket -> clientTicket.map { it.toUiModel() } }
    }

    override fun getDriverTicket(ticketId: Long, driverId: Long): Single<DriverTicket> {
        return generalDataSource.getRemoteRouteInfo(ticketId, driverId).map { it.toUiModel() }
    }

    /**
     * A null offset or numberOfDays is passed on unchanged, because no defaults are filled in
     * here.
     */
    override fun getHistoryTickets(offset: Long?, numberOfDays: Int?): Single<List<HistoryTicket>> {
        return generalDataSource.getRemoteFilteredOrders(offset, numberOfDays).map {
            it.map { historyTicket ->
                historyTicket.toUiModel()
            }
        }
    }

    /**
     * Only the available flag of the account info is kept, and the rest of the emitted object is
     * dropped.
     */
    override fun getHitchhikeStatus(): Single<Boolean> {
        return generalDataSource.getRemoteAccountInfo().map { it.available }
    }

}
