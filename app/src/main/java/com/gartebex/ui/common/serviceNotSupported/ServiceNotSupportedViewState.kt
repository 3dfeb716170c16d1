/*
 * Queues showLocation under OneExecutionStateStrategy: when it is called with no view attached,
 * the command waits, runs once when a view attaches, and is then removed.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.location.Location
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ServiceNotSupportedViewState : MvpViewState<ServiceNotSupportedView>(), ServiceNotSupportedView {
    /**
     * beforeApply queues the command before the view check, so calls made while detached are kept;
     * afterApply removes the command once it has run.
     */
    private fun run(command: ViewCommand<ServiceNotSupportedView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showLocation(location: Location) = run(ShowLocationCommand(location))
    class ShowLocationCommand(val location: Location) : ViewCommand<ServiceNotSupportedView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ServiceNotSupportedView) = view.showLocation(location)
    }
}
