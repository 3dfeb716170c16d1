/*
 * Queues showOrderOptions calls with Moxy and forwards them to attached views through the run
 * helper, keeping only the newest option list for a view that attaches later.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.gartebex.models.ui.OrderOption
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class EditOrderOptionsViewState : MvpViewState<EditOrderOptionsView>(), EditOrderOptionsView {
    private fun run(command: ViewCommand<EditOrderOptionsView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    /**
     * The options and the sign travel in one command, so a replay never mixes a list with the sign
     * from another call.
     */
    override fun showOrderOptions(options: List<OrderOption>, sign: String) = run(ShowOrderOptionsCommand(options, sign))
    class ShowOrderOptionsCommand(val options: List<OrderOption>, val sign: String) : ViewCommand<EditOrderOptionsView>("showOrderOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditOrderOptionsView) = view.showOrderOptions(options, sign)
    }
}
