/*
 * Card-addition screen contract; a re-attached view is sent the latest loadUrl call again.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AdditionCardView : MvpView {
    fun loadUrl(redirectUrl: String)
}
