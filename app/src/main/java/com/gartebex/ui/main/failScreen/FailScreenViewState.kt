/*
 * Queues FailScreenView commands and delivers them to the attached views; showError is kept under
 * AddToEndSingleStrategy, so only its latest arguments are replayed.
 */
package com.gartebex.ui.main.failScreen

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class FailScreenViewState : MvpViewState<FailScreenView>(), FailScreenView {
    private fun run(command: ViewCommand<FailScreenView>) {
        // The command is recorded before the view check, so a call made while no view is attached
        // still reaches a later one.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showError(errorMessage: String?, isConnectionError: Boolean) = run(ShowErrorCommand(errorMessage, isConnectionError))
    class ShowErrorCommand(val errorMessage: String?, val isConnectionError: Boolean) : ViewCommand<FailScreenView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FailScreenView) = view.showError(errorMessage, isConnectionError)
    }
}
