package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.HistoryRepository
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ShortOrderInfo
import d.b.a.b.e_2
import d.b.a.b.y

class OrderHistoryRepositoryImpl constructor(
    private val generalDataSource: DataRepositoryImpl,
) : HistoryRepository {

    /**
     * Kept only in memory on this instance. Null means no order is set, and setOrderId(null)
     * clears it.
     */
    private var orderId: Long? = null

    override fun setOrderId(orderId: Long?) {
        this.orderId = orderId
    }

    override fun getOrderId(): Long? = orderId

    /**
     * Because of the safe call, this returns null whenever getRemoteDriverLocations returns null;
     * otherwise each order is converted with toUiModel.
     */
    override fun loadHistoryOrders(orderId: Long?, numberOfDays: Int): y<List<ShortOrderInfo>>? {
        return generalDataSource.getRemoteDriverLocations(orderId, numberOfDays)
            ?.j { orders -> orders.map { it.toUiModel() } }
    }

    /**
     * Each ClientAddress is built from the address of its network model alone.
     */
    override fun getHistoryAddresses(): y<List<ClientAddress>> {
        return generalDataSource.getRemoteCategories()
            .j { clientAddressListNetworkModel ->
                clientAddressListNetworkModel.map { clientAddressNetworkModel ->
                    ClientAddress(
                        clientAddressNetworkModel.address.toUiModel()
                    )
                }
            }
    }

    override fun deleteHistoryOrder(id: Long): e_2 {
        return generalDataSource.getRemoteOrderInfo(id)
    }
}
