/*
 * Declares the commands the address-search presenter sends to its screen. Under the interface-wide
 * AddToEndSingleStrategy, the latest call of each method is kept and replayed to a view that
 * attaches again. The three SkipStrategy methods reach only a view attached at that moment.
 */
package com.gartebex.ui.main.geocodingScreen

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Address search. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface GeocodingView : MvpView {
    fun hideDeleteButton()
    fun showChooseState()
    fun showSkipState()
    /**
     * Queued while no view is attached, delivered once on attach, and never replayed after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAddress(address: String, omitListener: Boolean)
    fun setSearchMode(isSearching: Boolean)
    fun showAddresses(addressList: List<ClientAddress>)
    fun showContent()
    @StateStrategyType(SkipStrategy::class)
    fun showNetworkError()
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(message: String)
    @StateStrategyType(SkipStrategy::class)
    fun hideKeyboard()
}
