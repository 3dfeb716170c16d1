/*
 * The view contract for listing destination addresses. Under OneExecutionStateStrategy, commands
 * are not replayed to a view that attaches again.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.models.ui.Address2
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface DestinationAddressesView : MvpView {
    fun showAddresses(addresses: List<Address2>)
}
