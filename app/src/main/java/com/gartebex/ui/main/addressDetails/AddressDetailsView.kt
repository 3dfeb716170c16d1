/*
 * Commands the address-details screen accepts. Under AddToEndSingleStrategy, Moxy keeps only the
 * latest call of each command and replays it when a view attaches.
 */
package com.gartebex.ui.main.addressDetails

import com.gartebex.models.ui.ClientAddress

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AddressDetailsView : MvpView {
    fun showAddress(addressString: String)
    fun showAddressDetails(addressDetails: ClientAddress.AddressDetails)
    fun showProfileRequired()
    fun hideKeyboard()
    fun showAddressSaved()
}
