package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.models.local.AddressRequest
import com.gartebex.models.toAddressDetails
import com.gartebex.models.toAddressWithMyAddressName
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.models.ui.MapRectangle
import com.gartebex.models.ui.MarkerSelectionState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Converts between network address records and UI models, and failures arrive through the returned
 * Single or Completable.
 */
class MyAddressRepositoryImpl(generalDataSource: DataRepositoryImpl): MyAddressesUseCase {
    private val dataSource = generalDataSource
    override fun deleteMyAddress(id: Long): Completable =
        dataSource.deleteMyAddress(id)

    override fun getMyAddresses(): Single<List<FavoriteAddress>> =
        dataSource.getMyAddresses()
            .map { fetchedAddresses ->
                fetchedAddresses.map { favoriteAddress ->
                    favoriteAddress.toUiModel()
                }
            }

    override fun getPickupPoints(mapRectangle: MapRectangle): Single<List<MarkerSelectionState>> {
        return dataSource.getPickupPoints(mapRectangle)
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
            return dataSource.getMyAddresses()
                .map { myAddresses ->
                    myAddresses.map {myAddress ->
                        val address = if (myAddress.name.isNotEmpty()) {
                            myAddress.toAddressWithMyAddressName()
                        } else {
                            myAddress.address.toUiModel()
                        }
                        ClientAddress(
                            address = address,
                            details = ClientAddress.Details(
                                frontDoor = myAddress.numberFrontDoor,
                                flat = myAddress.numberFlat,
                                comment = myAddress.comment
                            )
                        )
                    }
                }
        }


    override fun saveMyAddress(myAddress: FavoriteAddress): Completable {
        // Flattens the UI model back into a request, with parkId taken from the address's
        // linkedId.
        val addressRequest = AddressRequest(
            id = myAddress.id,
            name = myAddress.name,
            address = myAddress.address.addressData.toAddressDetails(),
            numberFlat = myAddress.address.details.flat,
            numberFrontDoor = myAddress.address.details.frontDoor,
            comment = myAddress.address.details.comment,
            parkId = myAddress.address.linkedId
        )
        return dataSource.insertMyAddress(addressRequest)
    }

    /**
     * Sends a prebuilt request with no conversion, for callers that already hold an
     * AddressRequest.
     */
    override fun saveMyAddressModel(addressData: AddressRequest): Completable =
        dataSource.insertMyAddress(addressData)
}
