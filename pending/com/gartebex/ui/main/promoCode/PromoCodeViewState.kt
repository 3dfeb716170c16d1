package com.gartebex.ui.main.promoCode

import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class PromoCodeViewState : MvpViewState<PromoCodeView>(), PromoCodeView {
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showInvalidPromoCode() {
        val command = ShowInvalidPromoCodeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInvalidPromoCode()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderBonusSuccess(value: BigDecimal) {
        val command = ShowOrderBonusSuccessCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderBonusSuccess(value)
        }

        viewCommands.afterApply(command)
    }

    override fun showRegistrationBonusSuccess(value: BigDecimal) {
        val command = ShowRegistrationBonusSuccessCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRegistrationBonusSuccess(value)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PromoCodeView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) {
            mvpView.showError(message)
        }
    }

    inner class ShowInvalidPromoCodeCommand() : ViewCommand<PromoCodeView>("showInvalidPromoCode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) {
            mvpView.showInvalidPromoCode()
        }
    }

    inner class ShowOrderBonusSuccessCommand(val value: BigDecimal) : ViewCommand<PromoCodeView>("showOrderBonusSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) {
            mvpView.showOrderBonusSuccess(value)
        }
    }

    inner class ShowRegistrationBonusSuccessCommand(val value: BigDecimal) : ViewCommand<PromoCodeView>("showRegistrationBonusSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) {
            mvpView.showRegistrationBonusSuccess(value)
        }
    }

    inner class HideKeyboardCommand() : ViewCommand<PromoCodeView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: PromoCodeView) {
            mvpView.hideKeyboard()
        }
    }
}
