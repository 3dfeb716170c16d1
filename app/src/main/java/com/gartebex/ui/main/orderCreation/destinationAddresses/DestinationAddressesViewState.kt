/*
 * Buffers showAddresses calls for the destination addresses screen through Moxy. The latest
 * address list, together with its two flags, is kept and replayed to a view that attaches later.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import com.gartebex.models.ui.Address2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class DestinationAddressesViewState : MvpViewState<DestinationAddressesView>(), DestinationAddressesView {
    private fun run(command: ViewCommand<DestinationAddressesView>) {
        // beforeApply runs first, so the queue is updated even with no view attached; when views
        // are attached, each one then gets the command.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showAddresses(addresses: List<Address2>, useDetailedName: Boolean, removeAllowed: Boolean) = run(ShowAddressesCommand(addresses, useDetailedName, removeAllowed))
    class ShowAddressesCommand(val addresses: List<Address2>, val useDetailedName: Boolean, val removeAllowed: Boolean) : ViewCommand<DestinationAddressesView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DestinationAddressesView) = view.showAddresses(addresses, useDetailedName, removeAllowed)
    }
}
