/*
 * Declares the screen commands the presenter issues. Each command's latest call is kept and
 * replayed to a re-attached view.
 */
package com.gartebex.ui.main.orderCompletion

import com.gartebex.models.ui.OrderInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderCompletionView : MvpView {
    fun showIntPartOfPrice(intPartOfPrice: String)

    /**
     * Overrides the replay rule. The call reaches only an attached view and is never kept.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showRating(orderCount: Int)
    fun showOrderInfo(orderInfo: OrderInfo)
    fun showCurrencySign(currencySign: String)
    fun showFractionalPartOfPrice(fractionalPartToShow: String)
}
