package com.gartebex.ui.main.failScreen

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The error stays shown on a recreated view. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FailScreenView : MvpView {
    fun showError(errorMessage: String?, isConnectionError: Boolean)
}
