/*
 * Adapts the shared data source to MyAddressesUseCase for saved addresses and pickup points. Reads
 * fetch a list and convert each element inside map, keeping the list's order, and an empty list
 * gives an empty result. Writes either flatten a FavoriteAddress into an AddressRequest or pass
 * one through unchanged, and both end at insertMyAddress. Only the data source reference is held,
 * so calls need no set order.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.models.local.AddressRequest
import com.gartebex.models.toAddressDetails
import com.gartebex.models.toAddressWithMyAddressName
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.domain.model.MapRectangle
import com.gartebex.domain.model.MarkerSelectionState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Converts between network address records and UI models, and failures arrive through the returned
 * Single or Completable.
 */
class MyAddressRepositoryImpl(generalDataSource: DataRepositoryImpl): MyAddressesUseCase {
    private val dataSource = generalDataSource
    /**
     * Deletion passes the id straight through, with no check here.
     */
    override fun deleteMyAddress(id: Long): Completable =
        dataSource.deleteMyAddress(id)

    /**
     * Each fetched record becomes exactly one FavoriteAddress.
     */
    override fun getMyAddresses(): Single<List<FavoriteAddress>> =
        dataSource.getMyAddressesList()
            .map { fetchedAddresses ->
                fetchedAddresses.map { favoriteAddress ->
                    favoriteAddress.toUiModel()
                }
            }

    /**
     * The rectangle reaches the drivers-in-rectangle query unchanged, and each result becomes a
     * MarkerSelectionState.
     */
    override fun getPickupPoints(mapRectangle: MapRectangle): Single<List<MarkerSelectionState>> {
        return dataSource.getDriversInRectangle(mapRectangle)
            .map { addresses ->
                addresses.map { address ->
                    address.toUiModel()
                }
            }
        }


    /**
     * Reads the same source as getMyAddresses but builds ClientAddress values carrying front door,
     * flat and comment details.
     */
    override fun getClientAddresses(): Single<List<ClientAddress>> {
            return dataSource.getMyAddressesList()
                .map { myAddresses ->
                    myAddresses.map {myAddress ->
                        val address = if (!myAddress.name.isNullOrEmpty()) {
                            // Taken only when name is neither null nor empty; a null or "" name
                            // falls to the plain address conversion below.
                            myAddress.toAddressWithMyAddressName()
                        } else {
                            myAddress.address.toUiModel()
                        }
                        // The record's front door number becomes entrance and its flat number
                        // becomes flat.
                        ClientAddress(
                            address = address,
                            details = ClientAddress.AddressDetails(
                                entrance = myAddress.numberFrontDoor,
                                flat = myAddress.numberFlat,
                                comment = myAddress.comment
                            )
                        )
                    }
                }
        }


    override fun saveMyAddress(myAddress: FavoriteAddress): Completable {
        // Flattens the UI model back into a request, with pickupPointId taken from the address's
        // id.
        val addressRequest = AddressRequest(
            id = myAddress.id,
            name = myAddress.name,
            address = myAddress.details.address.toAddressDetails(),
            numberFlat = myAddress.details.details.flat,
            numberFrontDoor = myAddress.details.details.entrance,
            comment = myAddress.details.details.comment,
            pickupPointId = myAddress.details.id
        )
        // Both save paths end in this same insert call, so saveMyAddressModel and this method
        // reach the data source the same way.
        return dataSource.insertMyAddress(addressRequest)
    }

    /**
     * Sends a prebuilt request with no conversion, for callers that already hold an
     * AddressRequest.
     */
    override fun saveMyAddressModel(addressData: AddressRequest): Completable =
        dataSource.insertMyAddress(addressData)
}
