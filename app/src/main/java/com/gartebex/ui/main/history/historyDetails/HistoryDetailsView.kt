/*
 * Commands for the order details screen. Each method keeps only its latest call for replay on
 * re-attach. hideMap and showMapWithDelay share the mapVisibility tag, so they replace each other
 * and only one map visibility is kept. showMessage is not kept and is lost when no view is
 * attached.
 */
package com.gartebex.ui.main.history.historyDetails

import com.gartebex.domain.MapCustomization
import com.gartebex.models.ui.CheckItem
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfo2
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HistoryDetailsView : MvpView {
    fun showMapFragment()
    fun customizeMap(mapCustomizing: MapCustomization)
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "mapVisibility")
    fun hideMap()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "mapVisibility")
    fun showMapWithDelay()
    fun showToPay(first: String?, second: String?, toPay: String)
    fun showAddresses(addressesList: ArrayList<ClientAddress>)
    fun showCheck(checkList: ArrayList<CheckItem>, orderInfoFinished: OrderInfo2)
    fun showOrderComment(comment: String)
    fun showOrderDateTime(dateAndTime: String)
    @StateStrategyType(SkipStrategy::class)
    fun showMessage(message: String)
}
