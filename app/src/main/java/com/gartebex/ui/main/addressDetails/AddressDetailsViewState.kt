/*
 * Records each AddressDetailsView call as a Moxy command and applies it to attached views. Every
 * command uses AddToEndSingleStrategy, which keeps only the latest of each kind in the queue for a
 * view that attaches later. This covers one-off actions such as hiding the keyboard or the saved
 * notice as well as the address texts.
 */
package com.gartebex.ui.main.addressDetails

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AddressDetailsViewState : MvpViewState<AddressDetailsView>(), AddressDetailsView {
    private fun run(command: ViewCommand<AddressDetailsView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showAddress(addressString: String) = run(ShowAddressCommand(addressString))
    class ShowAddressCommand(val addressString: String) : ViewCommand<AddressDetailsView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressDetailsView) = view.showAddress(addressString)
    }
    override fun showAddressDetails(addressDetails: ClientAddress.AddressDetails) = run(ShowAddressDetailsCommand(addressDetails))
    class ShowAddressDetailsCommand(val addressDetails: ClientAddress.AddressDetails) : ViewCommand<AddressDetailsView>("showAddressDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressDetailsView) = view.showAddressDetails(addressDetails)
    }
    /**
     * Takes no arguments, so each new command only replaces the earlier one in the queue.
     */
    override fun showProfileRequired() = run(ShowProfileRequiredCommand())
    class ShowProfileRequiredCommand : ViewCommand<AddressDetailsView>("showProfileRequired", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressDetailsView) = view.showProfileRequired()
    }
    /**
     * Kept in the queue like the rest, so the latest keyboard hiding is applied again to a view
     * that attaches later.
     */
    override fun hideKeyboard() = run(HideKeyboardCommand())
    class HideKeyboardCommand : ViewCommand<AddressDetailsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressDetailsView) = view.hideKeyboard()
    }
    /**
     * The saved notice is likewise kept and applied again to a view that attaches later.
     */
    override fun showAddressSaved() = run(ShowAddressSavedCommand())
    class ShowAddressSavedCommand : ViewCommand<AddressDetailsView>("showAddressSaved", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddressDetailsView) = view.showAddressSaved()
    }
}
