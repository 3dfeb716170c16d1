/*
 * Passes loadUrl calls from the presenter to attached AdditionCardViews through Moxy's command
 * queue.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AdditionCardViewState : MvpViewState<AdditionCardView>(), AdditionCardView {
    private fun run(command: ViewCommand<AdditionCardView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun loadUrl(redirectUrl: String) = run(LoadUrlCommand(redirectUrl))

    /**
     * Only the newest URL is kept for replay, so a recreated view loads that one and not any
     * earlier URL.
     */
    class LoadUrlCommand(val redirectUrl: String) : ViewCommand<AdditionCardView>("loadUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdditionCardView) = view.loadUrl(redirectUrl)
    }
}
