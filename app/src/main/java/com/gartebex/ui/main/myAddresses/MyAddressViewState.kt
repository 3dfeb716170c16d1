/*
 * Moxy view state for the saved-addresses list. Each MyAddressView call is wrapped in a command
 * and applied to every attached view. Every command here uses SkipStrategy, so none is kept. A
 * call made while no view is attached is lost, and a recreated screen gets nothing replayed,
 * including the list, the empty state, removals, alerts and messages.
 */
package com.gartebex.ui.main.myAddresses

import com.gartebex.models.ui.FavoriteAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class MyAddressViewState : MvpViewState<MyAddressView>(), MyAddressView {
    /**
     * Because SkipStrategy keeps nothing, returning early when no view is attached simply drops
     * the command.
     */
    private fun run(command: ViewCommand<MyAddressView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    /**
     * The list may be null. It is handed to the view unchanged.
     */
    override fun showAddresses(addresses: List<FavoriteAddress>?) = run(ShowAddressesCommand(addresses))
    override fun showEmptyState() = run(ShowEmptyStateCommand())
    override fun removeAddress(id: Long) = run(RemoveAddressCommand(id))
    override fun showAlert(title: String, content: String) = run(ShowAlertCommand(title, content))
    override fun showMessage(message: String) = run(ShowMessageCommand(message))

    class ShowAddressesCommand(val addresses: List<FavoriteAddress>?) : ViewCommand<MyAddressView>("showAddresses", SkipStrategy::class.java) {
        override fun apply(view: MyAddressView) = view.showAddresses(addresses)
    }
    class ShowEmptyStateCommand : ViewCommand<MyAddressView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(view: MyAddressView) = view.showEmptyState()
    }
    /**
     * Carries only the address id. The view decides which row that removes.
     */
    class RemoveAddressCommand(val id: Long) : ViewCommand<MyAddressView>("removeAddress", SkipStrategy::class.java) {
        override fun apply(view: MyAddressView) = view.removeAddress(id)
    }
    class ShowAlertCommand(val title: String, val content: String) : ViewCommand<MyAddressView>("showAlert", SkipStrategy::class.java) {
        override fun apply(view: MyAddressView) = view.showAlert(title, content)
    }
    class ShowMessageCommand(val message: String) : ViewCommand<MyAddressView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: MyAddressView) = view.showMessage(message)
    }
}
