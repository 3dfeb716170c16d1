/*
 * Stands between the address-search presenter and its views. Each GeocodingView call becomes a
 * command object that carries its arguments. That command passes through its strategy into the
 * viewCommands queue and is then applied to every attached view. A view that attaches later is
 * replayed the queue, so under AddToEndSingleStrategy it sees the latest call of each such method.
 * SkipStrategy commands are never queued, and setAddress stays queued only until it has been
 * delivered.
 */
package com.gartebex.ui.main.geocodingScreen

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class GeocodingViewState : MvpViewState<GeocodingView>(), GeocodingView {
    /**
     * The strategy's beforeApply runs first, even with no view attached, so the queue is updated
     * either way. afterApply runs only after delivery, which lets a OneExecutionStateStrategy
     * command wait in the queue until a view exists and then drop out.
     */
    private fun run(command: ViewCommand<GeocodingView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun hideDeleteButton() = run(HideDeleteButtonCommand())
    class HideDeleteButtonCommand : ViewCommand<GeocodingView>("hideDeleteButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.hideDeleteButton()
    }
    override fun showChooseState() = run(ShowChooseStateCommand())
    class ShowChooseStateCommand : ViewCommand<GeocodingView>("showChooseState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.showChooseState()
    }
    override fun showSkipState() = run(ShowSkipStateCommand())
    class ShowSkipStateCommand : ViewCommand<GeocodingView>("showSkipState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.showSkipState()
    }
    /**
     * Example: setAddress called while no view is attached stays queued. It reaches the next view
     * to attach once and is not replayed on later attaches.
     */
    override fun setAddress(address: String, omitListener: Boolean) = run(SetAddressCommand(address, omitListener))
    class SetAddressCommand(val address: String, val omitListener: Boolean) : ViewCommand<GeocodingView>("setAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.setAddress(address, omitListener)
    }
    override fun setSearchMode(isSearching: Boolean) = run(SetSearchModeCommand(isSearching))
    class SetSearchModeCommand(val isSearching: Boolean) : ViewCommand<GeocodingView>("setSearchMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.setSearchMode(isSearching)
    }
    override fun showAddresses(addressList: List<ClientAddress>) = run(ShowAddressesCommand(addressList))
    class ShowAddressesCommand(val addressList: List<ClientAddress>) : ViewCommand<GeocodingView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.showAddresses(addressList)
    }
    override fun showContent() = run(ShowContentCommand())
    class ShowContentCommand : ViewCommand<GeocodingView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.showContent()
    }
    /**
     * Network errors, messages and keyboard hiding go only to views attached right now; with none
     * attached they are lost rather than shown later.
     */
    override fun showNetworkError() = run(ShowNetworkErrorCommand())
    class ShowNetworkErrorCommand : ViewCommand<GeocodingView>("showNetworkError", SkipStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.showNetworkError()
    }
    override fun showMessage(message: String) = run(ShowMessageCommand(message))
    class ShowMessageCommand(val message: String) : ViewCommand<GeocodingView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.showMessage(message)
    }
    override fun hideKeyboard() = run(HideKeyboardCommand())
    class HideKeyboardCommand : ViewCommand<GeocodingView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: GeocodingView) = view.hideKeyboard()
    }
}
