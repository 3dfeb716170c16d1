/*
 * Declares the map screen's commands. Under the AddToEndSingleStrategy default each show or hide
 * call is kept and replayed to a recreated view, while positionPin is skipped and never replayed.
 */
package com.gartebex.ui.main.searchOnMapScreen

import com.gartebex.ui.common.map.MapContractView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Point an address on the map. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchOnMapView : MapContractView {
    fun showDepartureMessage(message: String)
    fun hideDepartureMessage()
    fun showDestinationAddress()
    fun hideDestinationAddress()
    fun showDestinationDone()
    fun hideDestinationDone()
    fun hideToolbar()
    fun showToolbar()
    @StateStrategyType(SkipStrategy::class)
    fun positionPin(x: Int, y: Int)
    fun showAddress(addressName: String)
    fun hideLocateMe()
    fun showLocateMe()
    fun showSmallPin()
    fun showLargePin()
}
