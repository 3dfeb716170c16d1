/*
 * Commands the details presenter sends to its address details screen.
 */
package com.gartebex.ui.main.myAddresses.details

import com.gartebex.models.ui.FavoriteAddress

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy keeps the last call of each command and replays it to a re-attached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MyAddressDetailsView : MvpView {
    fun showAddress(myAddress: FavoriteAddress)
    fun hideKeyboard()
}
