/*
 * Declares how a promo code screen reports activation outcomes. Under the
 * OneExecutionStateStrategy default each outcome reaches a view once, while hideKeyboard is
 * skipped when no view is attached.
 */
package com.gartebex.ui.main.promoCode

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

/** Results of a promo code activation: */
@StateStrategyType(OneExecutionStateStrategy::class)
interface PromoCodeView : MvpView {
    fun showError(message: String)
    fun showInvalidPromoCode()
    fun showOrderBonusSuccess(value: BigDecimal)
    fun showRegistrationBonusSuccess(value: BigDecimal)
    @StateStrategyType(SkipStrategy::class)
    fun hideKeyboard()
}
