package com.gartebex.ui.common.widgetOrderCheck

import com.gartebex.models.ui.CheckItem
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SkipStrategy keeps no commands, so a recreated view does not get the rows again.
 */
@StateStrategyType(SkipStrategy::class)
interface WidgetOrderCheckView : MvpView {
    fun showCheckItems(resultCheckItemsList: ArrayList<CheckItem>, additionalCheckItemsList: ArrayList<CheckItem>?, sign: String)
}
