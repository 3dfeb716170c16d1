/*
 * Moxy view contract that draws a route from a list of Address2 stops, replaying only each
 * command's latest call.
 */
package com.gartebex.ui.main.orderProlongation

import com.gartebex.models.ui.Address2
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderProlongationView : MvpView {

    fun showRoute(addresses : List<Address2>)

}
