/*
 * Turns each showPaymentMethodName call into a queued command and passes it to every attached
 * ReplenishmentView.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class ReplenishmentViewState : MvpViewState<ReplenishmentView>(), ReplenishmentView {
    private fun run(command: ViewCommand<ReplenishmentView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showPaymentMethodName(namePaymentMethod: String) = run(ShowPaymentMethodNameCommand(namePaymentMethod))

    /**
     * A newer name replaces the queued one, so a reattached view shows only the last name sent.
     */
    class ShowPaymentMethodNameCommand(val namePaymentMethod: String) : ViewCommand<ReplenishmentView>("showPaymentMethodName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReplenishmentView) = view.showPaymentMethodName(namePaymentMethod)
    }
}
