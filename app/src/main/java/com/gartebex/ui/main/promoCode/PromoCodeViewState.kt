/*
 * Turns promo code calls into Moxy ViewCommands and passes them through the command queue to every
 * attached view. Outcome commands use OneExecutionStateStrategy, and keyboard hiding uses
 * SkipStrategy.
 */
package com.gartebex.ui.main.promoCode

import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class PromoCodeViewState : MvpViewState<PromoCodeView>(), PromoCodeView {
    private fun run(command: ViewCommand<PromoCodeView>) {
        // For a OneExecutionStateStrategy command, beforeApply queues it and afterApply removes it
        // once applied. If no view is attached, the early return skips afterApply, so the message
        // waits in the queue for the next attach.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showError(message: String) = run(ShowErrorCommand(message))
    class ShowErrorCommand(val message: String) : ViewCommand<PromoCodeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PromoCodeView) = view.showError(message)
    }
    override fun showInvalidPromoCode() = run(ShowInvalidPromoCodeCommand())
    class ShowInvalidPromoCodeCommand : ViewCommand<PromoCodeView>("showInvalidPromoCode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PromoCodeView) = view.showInvalidPromoCode()
    }
    override fun showOrderBonusSuccess(value: BigDecimal) = run(ShowOrderBonusSuccessCommand(value))
    /**
     * The BigDecimal amount travels inside the command, so a queued success still carries the
     * value passed at call time.
     */
    class ShowOrderBonusSuccessCommand(val value: BigDecimal) : ViewCommand<PromoCodeView>("showOrderBonusSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PromoCodeView) = view.showOrderBonusSuccess(value)
    }
    override fun showRegistrationBonusSuccess(value: BigDecimal) = run(ShowRegistrationBonusSuccessCommand(value))
    class ShowRegistrationBonusSuccessCommand(val value: BigDecimal) : ViewCommand<PromoCodeView>("showRegistrationBonusSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PromoCodeView) = view.showRegistrationBonusSuccess(value)
    }
    override fun hideKeyboard() = run(HideKeyboardCommand())
    /**
     * Skip: with no view attached, the request is dropped rather than queued.
     */
    class HideKeyboardCommand : ViewCommand<PromoCodeView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: PromoCodeView) = view.hideKeyboard()
    }
}
