/*
 * Gives geocoded addresses as a Single and runs a search whose callbacks come from
 * observeAddressSearch and whose query comes from onQueryChanged; dispose ends it.
 */
package com.gartebex.domain.repository

import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.core.Single

interface AddressRepository2 {
    val geocodedAddresses: Single<List<ClientAddress>>
    fun observeAddressSearch(onNewResult: (List<ClientAddress>) -> Unit, onError: (Throwable) -> Unit)
    fun onQueryChanged(query: String)
    fun dispose()
}
