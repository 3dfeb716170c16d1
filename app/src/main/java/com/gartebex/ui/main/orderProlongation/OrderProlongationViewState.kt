/*
 * Turns each showRoute call into a queued command and passes it to every attached
 * OrderProlongationView.
 */
package com.gartebex.ui.main.orderProlongation

import com.gartebex.models.ui.Address2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class OrderProlongationViewState : MvpViewState<OrderProlongationView>(), OrderProlongationView {
    private fun run(command: ViewCommand<OrderProlongationView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showRoute(addresses: List<Address2>) = run(ShowRouteCommand(addresses))
    /**
     * AddToEndSingleStrategy keeps only the newest route in the queue, so a view that attaches
     * later is shown just the last one.
     */
    class ShowRouteCommand(val addresses: List<Address2>) : ViewCommand<OrderProlongationView>("showRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProlongationView) = view.showRoute(addresses)
    }
}
