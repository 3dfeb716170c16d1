/*
 * Moxy view state for the address-details screen. showAddress and hideKeyboard become commands
 * applied to every attached view. Both use AddToEndSingleStrategy, so the latest of each is kept
 * and replayed to a view that attaches later, for example after rotation.
 */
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
    override fun hideKeyboard() = run(HideKeyboardCommand())

    class ShowAddressCommand(val myAddress: FavoriteAddress) : ViewCommand<MyAddressDetailsView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressDetailsView) = view.showAddress(myAddress)
    }
    /**
     * With AddToEndSingleStrategy the last hideKeyboard is replayed on reattach as well, not only
     * the shown address.
     */
    class HideKeyboardCommand : ViewCommand<MyAddressDetailsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyAddressDetailsView) = view.hideKeyboard()
    }
}
