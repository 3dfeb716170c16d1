package com.gartebex.ui.main.orderCreation.destinationAddresses

import com.gartebex.models.ui.Address2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class DestinationAddressesViewState : MvpViewState<DestinationAddressesView>(), DestinationAddressesView {
    override fun showAddresses(addresses: List<Address2>, isReverse: Boolean, isEditable: Boolean) {
        val command = ShowAddressesCommand(addresses, isReverse, isEditable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddresses(addresses, isReverse, isEditable)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddressesCommand(val addresses: List<Address2>, val isReverse: Boolean, val isEditable: Boolean) : ViewCommand<DestinationAddressesView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DestinationAddressesView) {
            mvpView.showAddresses(addresses, isReverse, isEditable)
        }
    }
}
