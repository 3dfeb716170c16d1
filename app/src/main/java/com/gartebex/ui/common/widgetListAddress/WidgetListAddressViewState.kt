/*
 * Buffers showAddresses for the address widget; under AddToEndSingleStrategy only the newest list
 * and clickability stay queued, and they are replayed to every view that attaches.
 */
package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class WidgetListAddressViewState : MvpViewState<WidgetListAddressView>(), WidgetListAddressView {
    private fun run(command: ViewCommand<WidgetListAddressView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    /**
     * Three calls while detached leave one command, the third, so a reattached view builds its
     * rows only once.
     */
    override fun showAddresses(addressesList: List<ClientAddress>, isClickable: Boolean) = run(ShowAddressesCommand(addressesList, isClickable))
    class ShowAddressesCommand(val addressesList: List<ClientAddress>, val isClickable: Boolean) : ViewCommand<WidgetListAddressView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WidgetListAddressView) = view.showAddresses(addressesList, isClickable)
    }
}
