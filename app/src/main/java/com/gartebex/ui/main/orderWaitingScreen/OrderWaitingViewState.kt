/*
 * Turns each showCarInfo call into a queued command and passes it to every attached
 * OrderWaitingView.
 */
package com.gartebex.ui.main.orderWaitingScreen

import com.gartebex.models.ui.CarInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class OrderWaitingViewState : MvpViewState<OrderWaitingView>(), OrderWaitingView {
    private fun run(command: ViewCommand<OrderWaitingView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showCarInfo(carInfo: CarInfo) = run(ShowCarInfoCommand(carInfo))
    /**
     * A newer CarInfo replaces the queued one, so a reattached view is given only the latest car.
     */
    class ShowCarInfoCommand(val carInfo: CarInfo) : ViewCommand<OrderWaitingView>("showCarInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderWaitingView) = view.showCarInfo(carInfo)
    }
}
