package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class TabGeocodingViewState : MvpViewState<TabGeocodingView>(), TabGeocodingView {
    override fun showAddresses(screenKey: String?, tabType: Int?, addressList: List<ClientAddress>) {
        val command = ShowAddressesCommand(screenKey, tabType, addressList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddresses(screenKey, tabType, addressList)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddressesCommand(val screenKey: String?, val tabType: Int?, val addressList: List<ClientAddress>) : ViewCommand<TabGeocodingView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TabGeocodingView) {
            mvpView.showAddresses(screenKey, tabType, addressList)
        }
    }
}
