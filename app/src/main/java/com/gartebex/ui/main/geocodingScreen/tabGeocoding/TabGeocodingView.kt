/*
 * Contract for a geocoding tab. AddToEndSingleStrategy keeps only the latest showAddresses call,
 * so a reattached view receives just the newest list.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TabGeocodingView : MvpView {

    fun showAddresses(screenKey: String?, tabType: Int?, addressList: List<ClientAddress>)

}
