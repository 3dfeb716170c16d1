/*
 * Moxy keeps only the latest name command and replays it when the view re-attaches.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReplenishmentView : MvpView {
    fun showPaymentMethodName(namePaymentMethod: String)
}
