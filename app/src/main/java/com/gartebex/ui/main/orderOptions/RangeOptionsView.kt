/*
 * Moxy view contract for the order-options screen; the latest call of each command is kept and
 * replayed when a view reattaches.
 */
package com.gartebex.ui.main.orderOptions

import com.gartebex.models.ui.OrderOption
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RangeOptionsView : MvpView {
    fun showOptions(optionsOrder: List<OrderOption>, sign: String)
    fun setComment(commentOrder: String)
    fun clearComment()
    fun hideKeyboard()
    fun showClearButton()
    fun hideClearButton()
}
