/*
 * Passes an address picked as pickup point to the filter fragment's presenter, usable wherever an
 * (AddressItem) -> Unit fits.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import com.gartebex.models.ui.AddressItem

class PickupAddressCallback(private val fragment: HitchhikingFilterFragment) :
    Function1<AddressItem, Unit> {

    override fun invoke(hitchhikeAddress: AddressItem) {
        fragment.presenter.selectPickupAddress(hitchhikeAddress)
    }
}
