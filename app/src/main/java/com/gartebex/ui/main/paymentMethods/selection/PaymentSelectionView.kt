/*
 * Declares what the payment method selection screen can be told to do. The list, row update and
 * refresh calls take the AddToEndSingleStrategy default, so the latest of each is replayed to a
 * recreated view.
 */
package com.gartebex.ui.main.paymentMethods.selection

import com.gartebex.model.AppModels.PaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentSelectionView : MvpView {
    fun showPaymentMethods(paymentMethodList: List<PaymentMethod>)
    fun updateItemAt(position: Int)
    fun hideAddPaymentViews()
    fun hideRefreshing()
    /**
     * The three SkipStrategy calls reach only a view attached at call time and are never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showOptionsDialog(paymentMethod: PaymentMethod)
    @StateStrategyType(SkipStrategy::class)
    fun showPayForDebtDialog(paymentMethod: PaymentMethod)
    @StateStrategyType(SkipStrategy::class)
    fun showNetworkError()
}
