/*
 * Serves order-history data by forwarding calls to DataRepositoryImpl and mapping network models
 * to UI models. It also holds one order id in memory. Callers read and write that id through
 * setOrderId and getOrderId, with no checks, and it stays null until it is set. None of the
 * loading methods read it.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.HistoryRepository
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ShortOrderInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class OrderHistoryRepositoryImpl constructor(
    private val generalDataSource: DataRepositoryImpl,
) : HistoryRepository {

    private var orderId: Long? = null

    override fun setOrderId(orderId: Long?) {
        this.orderId = orderId
    }

    override fun getOrderId(): Long? = orderId

    /**
     * If the data source returns null instead of a Single, the safe call returns that null, so
     * callers must check for it.
     */
    override fun loadHistoryOrders(orderId: Long?, numberOfDays: Int): Single<List<ShortOrderInfo>>? {
        return generalDataSource.getRemoteDriverLocations(orderId, numberOfDays)
            ?.map { orders -> orders.map { it.toUiModel() } }
    }

    override fun getHistoryAddresses(): Single<List<ClientAddress>> {
        // Each ClientAddress wraps only the converted address field of its network model.
        return generalDataSource.getRemoteCategories()
            .map { clientAddressListNetworkModel ->
                clientAddressListNetworkModel.map { clientAddressNetworkModel ->
                    ClientAddress(
                        clientAddressNetworkModel.address.toUiModel()
                    )
                }
            }
    }

    override fun deleteHistoryOrder(id: Long): Completable {
        return generalDataSource.getRemoteOrderInfo(id)
    }
}
