/*
 * Declares what the card choice screen can show and, through its annotations, how Moxy replays
 * each call to a view that attaches later.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import com.gartebex.model.AppModels.PaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReplenishmentSelectionView : MvpView {
    fun showBalance(sum: Float)
    fun showPaymentMethods(paymentMethodList: List<PaymentMethod>)
    fun selectPaymentMethod(position: Int)
    /**
     * Show and hide share one tag, so only the latest of the two is kept, and a reattached view
     * gets the button in its last state.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "goToPayButton")
    fun showGoToPayButton()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "goToPayButton")
    fun hideGoToPayButton()
    /**
     * The success dialog is never replayed, so it cannot reappear after the view is recreated.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSuccessDialog()
}
