/*
 * Moxy view contract for a screen that lists destination addresses; the latest showAddresses call
 * is kept and replayed to a reattached view.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import com.gartebex.models.ui.Address2
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DestinationAddressesView : MvpView {
    fun showAddresses(addresses: List<Address2>, useDetailedName: Boolean, removeAllowed: Boolean)
}
