package com.gartebex.ui.main.geocodingScreen

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class GeocodingViewState : MvpViewState<GeocodingView>(), GeocodingView {
    override fun hideDeleteButton() {
        val command = HideDeleteButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDeleteButton()
        }

        viewCommands.afterApply(command)
    }

    override fun showChooseState() {
        val command = ShowChooseStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChooseState()
        }

        viewCommands.afterApply(command)
    }

    override fun showSkipState() {
        val command = ShowSkipStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSkipState()
        }

        viewCommands.afterApply(command)
    }

    override fun setAddress(address: String, omitListener: Boolean) {
        val command = SetAddressCommand(address, omitListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAddress(address, omitListener)
        }

        viewCommands.afterApply(command)
    }

    override fun setSearchMode(isSearching: Boolean) {
        val command = SetSearchModeCommand(isSearching)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSearchMode(isSearching)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddresses(addressList: List<ClientAddress>) {
        val command = ShowAddressesCommand(addressList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddresses(addressList)
        }

        viewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showContent()
        }

        viewCommands.afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNetworkError()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class HideDeleteButtonCommand() : ViewCommand<GeocodingView>("hideDeleteButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.hideDeleteButton()
        }
    }

    inner class ShowChooseStateCommand() : ViewCommand<GeocodingView>("showChooseState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.showChooseState()
        }
    }

    inner class ShowSkipStateCommand() : ViewCommand<GeocodingView>("showSkipState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.showSkipState()
        }
    }

    inner class SetAddressCommand(val address: String, val omitListener: Boolean) : ViewCommand<GeocodingView>("setAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.setAddress(address, omitListener)
        }
    }

    inner class SetSearchModeCommand(val isSearching: Boolean) : ViewCommand<GeocodingView>("setSearchMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.setSearchMode(isSearching)
        }
    }

    inner class ShowAddressesCommand(val addressList: List<ClientAddress>) : ViewCommand<GeocodingView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.showAddresses(addressList)
        }
    }

    inner class ShowContentCommand() : ViewCommand<GeocodingView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.showContent()
        }
    }

    inner class ShowNetworkErrorCommand() : ViewCommand<GeocodingView>("showNetworkError", SkipStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.showNetworkError()
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<GeocodingView>("showMessage", SkipStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.showMessage(message)
        }
    }

    inner class HideKeyboardCommand() : ViewCommand<GeocodingView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: GeocodingView) {
            mvpView.hideKeyboard()
        }
    }
}
