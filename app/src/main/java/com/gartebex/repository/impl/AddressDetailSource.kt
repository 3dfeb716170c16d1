/*
 * Wraps the data repository and passes getAddressDetail straight through to getRemoteOrderStatus,
 * returning a Single of LineInfo for the given id.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.model.network.LineInfo
import io.reactivex.rxjava3.core.Single

class AddressDetailSource(generalDataSource: DataRepositoryImpl) {
    private val dataSource = generalDataSource
    fun getAddressDetail(id: Long): Single<LineInfo> {
        return dataSource.getRemoteOrderStatus(id)
    }
}
