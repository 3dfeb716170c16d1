package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.models.network.HitchhikeOrderParams
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.ClientTicket2
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.DriverTicketsRequest
import com.gartebex.models.ui.HistoryTicket
import com.gartebex.models.ui.HitchhikeOrder
import d.b.a.b.e_2
import d.b.a.b.y

/**
 * Holds no state of its own. Every call is forwarded to generalDataSource, and network models are
 * converted with toUiModel.
 */
class HitchhikeRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl,
) : HitchhikeRepository {

    /**
     * A null offset is forwarded as null, and pattern is passed on without trimming or checks.
     */
    override fun searchHitchhikeAddresses(
        pattern: String,
        offset: Long?,
        numberOfDays: Int,
    ): y<List<AddressItem>> {
        return generalDataSource.searchResults(pattern, offset, numberOfDays)
            .j { networkAddresses -> networkAddresses.map { it.toUiModel() } }
    }

    override fun getDriverTickets(requestDriversTicketsParams: DriverTicketsRequest):
            y<List<DriverShortTicket>> {
        return generalDataSource.getRequestDriversTickets(requestDriversTicketsParams)
            .j { networkDriverShortTicket ->
                networkDriverShortTicket
                    .map { it.toUiModel() }
            }
    }

    override fun createHitchhikeOrder(params: HitchhikeOrderParams): y<HitchhikeOrder> {
        return generalDataSource.checkRemoteAvailability(params)
            .j { it.toUiModel() }
    }

    /**
     * Goes through cancelRemoteTrip, whereas deleteHitchhikeOrder goes through deleteRemoteOrder.
     */
    override fun deleteHitchhikeHistoryOrder(id: Long): e_2 {
        return generalDataSource.cancelRemoteTrip(id)
    }

    override fun deleteHitchhikeOrder(id: Long): e_2 {
        return generalDataSource.deleteRemoteOrder(id)
    }

    override fun editHitchhikeOrder(orderId: Long, params: HitchhikeOrderParams): e_2 {
        return generalDataSource.updateOrderParams(orderId, params)
    }

    override fun getClientTickets(): y<List<ClientTicket2>> {
        return generalDataSource.getClientTickets()
            .j { clientTicket -> clientTicket.map { it.toUiModel() } }
    }

    /**
     * The ids are forwarded as ticketId first, then driverId.
     */
    override fun getDriverTicket(ticketId: Long, driverId: Long): y<DriverTicket> {
        return generalDataSource.getRemoteRouteInfo(ticketId, driverId).j { it.toUiModel() }
    }

    /**
     * Both arguments may be null here, unlike numberOfDays in searchHitchhikeAddresses. They are
     * forwarded unchanged.
     */
    override fun getHistoryTickets(offset: Long?, numberOfDays: Int?): y<List<HistoryTicket>> {
        return generalDataSource.getRemoteFilteredOrders(offset, numberOfDays).j {
            it.map { historyTicket ->
                historyTicket.toUiModel()
            }
        }
    }

    /**
     * Only the available flag of the account info is returned.
     */
    override fun getHitchhikeStatus(): y<Boolean> {
        return generalDataSource.getRemoteAccountInfo().j { it.available }
    }

}
