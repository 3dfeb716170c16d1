package com.gartebex.ui.common.widgetOrderCheck

import com.gartebex.models.ui.CheckItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The latest rows are replayed to a recreated view, which rebuilds them.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WidgetOrderCheckView : MvpView {
    fun showCheckItems(resultCheckItemsList: ArrayList<CheckItem>, additionalCheckItemsList: ArrayList<CheckItem>?, sign: String)
}
