/*
 * Records hideKeyboard as a Moxy command under AddToEndSingleStrategy, so the latest one stays
 * queued and a view that attaches later hides its keyboard again.
 */
package com.gartebex.ui.main.bonuses.registration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class BonusesRegistrationViewState : MvpViewState<BonusesRegistrationView>(), BonusesRegistrationView {
    private fun run(command: ViewCommand<BonusesRegistrationView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun hideKeyboard() = run(HideKeyboardCommand())

    class HideKeyboardCommand : ViewCommand<BonusesRegistrationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusesRegistrationView) = view.hideKeyboard()
    }
}
