/*
 * Buffers TabGeocodingView commands. showAddresses is applied to every attached view, and
 * AddToEndSingleStrategy keeps only its latest call, so a view attaching later is shown the last
 * address list.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import com.gartebex.models.ui.ClientAddress
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class TabGeocodingViewState : MvpViewState<TabGeocodingView>(), TabGeocodingView {
    private fun run(command: ViewCommand<TabGeocodingView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showAddresses(screenKey: String?, tabType: Int?, addressList: List<ClientAddress>) = run(ShowAddressesCommand(screenKey, tabType, addressList))
    /**
     * The nullable screen key and tab type are stored and handed back unchanged; nothing here
     * checks them.
     */
    class ShowAddressesCommand(val screenKey: String?, val tabType: Int?, val addressList: List<ClientAddress>) : ViewCommand<TabGeocodingView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabGeocodingView) = view.showAddresses(screenKey, tabType, addressList)
    }
}
