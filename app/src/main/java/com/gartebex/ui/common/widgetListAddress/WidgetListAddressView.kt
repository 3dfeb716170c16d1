package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The latest list is replayed to a recreated view, which rebuilds its rows from it. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WidgetListAddressView : MvpView {
    fun showAddresses(addressesList: List<ClientAddress>, isClickable: Boolean)
}
