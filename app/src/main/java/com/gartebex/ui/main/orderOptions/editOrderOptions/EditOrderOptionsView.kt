/*
 * Contract the presenter renders through; AddToEndSingleStrategy keeps only the latest
 * showOrderOptions call and replays it whenever a view attaches.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.gartebex.models.ui.OrderOption
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface EditOrderOptionsView : MvpView {
    fun showOrderOptions(options: List<OrderOption>, sign:String)
}
