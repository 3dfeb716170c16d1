/*
 * Reads, saves and deletes the client's favourite addresses, saving either from a FavoriteAddress
 * or from an AddressRequest, and also lists client addresses and the pickup points inside a map
 * rectangle with each point's selection state.
 */
package com.gartebex.domain.repository

import com.gartebex.domain.model.MapRectangle
import com.gartebex.domain.model.MarkerSelectionState
import com.gartebex.models.local.AddressRequest
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FavoriteAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface MyAddressesUseCase {
    fun deleteMyAddress(id: Long): Completable
    fun getMyAddresses(): Single<List<FavoriteAddress>>
    fun getPickupPoints(mapRectangle: MapRectangle): Single<List<MarkerSelectionState>>
    fun getClientAddresses(): Single<List<ClientAddress>>
    fun saveMyAddress(myAddress: FavoriteAddress): Completable
    fun saveMyAddressModel(addressData: AddressRequest): Completable
}
