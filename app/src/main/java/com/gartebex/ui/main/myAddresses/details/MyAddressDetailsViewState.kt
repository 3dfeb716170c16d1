package com.gartebex.ui.main.myAddresses.details

import com.gartebex.models.ui.FavoriteAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class MyAddressDetailsViewState : MvpViewState<MyAddressDetailsView>(), MyAddressDetailsView {
    private fun run(command: ViewCommand<MyAddressDetailsView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showAddress(myAddress: FavoriteAddress) = run(ShowAddressCommand(myAddress))
    override fun closeScreen() = run(CloseScreenCommand())

    class ShowAddressCommand(val myAddress: FavoriteAddress) : ViewCommand<MyAddressDetailsView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressDetailsView) = view.showAddress(myAddress)
    }
    class CloseScreenCommand : ViewCommand<MyAddressDetailsView>("closeScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressDetailsView) = view.closeScreen()
    }
}
