package com.gartebex.ui.main.addressDetails

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AddressDetailsViewState : MvpViewState<AddressDetailsView>(), AddressDetailsView {
    override fun showAddress(addressString: String) {
        val command = ShowAddressCommand(addressString)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddress(addressString)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddressDetails(addressDetails: ClientAddress.AddressDetails) {
        val command = ShowAddressDetailsCommand(addressDetails)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddressDetails(addressDetails)
        }

        viewCommands.afterApply(command)
    }

    override fun showProfileRequired() {
        val command = ShowProfileRequiredCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProfileRequired()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showAddressSaved() {
        val command = ShowAddressSavedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddressSaved()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddressCommand(val addressString: String) : ViewCommand<AddressDetailsView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showAddress(addressString)
        }
    }

    inner class ShowAddressDetailsCommand(val addressDetails: ClientAddress.AddressDetails) : ViewCommand<AddressDetailsView>("showAddressDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showAddressDetails(addressDetails)
        }
    }

    inner class ShowProfileRequiredCommand() : ViewCommand<AddressDetailsView>("showProfileRequired", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showProfileRequired()
        }
    }

    inner class ShowProgressCommand() : ViewCommand<AddressDetailsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showProgress()
        }
    }

    inner class ShowAddressSavedCommand() : ViewCommand<AddressDetailsView>("showAddressSaved", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showAddressSaved()
        }
    }
}
