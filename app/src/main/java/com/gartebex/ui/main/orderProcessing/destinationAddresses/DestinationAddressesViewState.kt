/*
 * Queues each showAddresses call as a command and passes it to every attached
 * DestinationAddressesView. Under OneExecutionStateStrategy, a list sent while no view is attached
 * is held and delivered once, on the next attach.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.models.ui.Address2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class DestinationAddressesViewState : MvpViewState<DestinationAddressesView>(), DestinationAddressesView {
    private fun run(command: ViewCommand<DestinationAddressesView>) {
        // beforeApply comes before the early return so that the strategy can keep a call made
        // while no view is attached.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showAddresses(addresses: List<Address2>) = run(ShowAddressesCommand(addresses))
    class ShowAddressesCommand(val addresses: List<Address2>) : ViewCommand<DestinationAddressesView>("showAddresses", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DestinationAddressesView) = view.showAddresses(addresses)
    }
}
