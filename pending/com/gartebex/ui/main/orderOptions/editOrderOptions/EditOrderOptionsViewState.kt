package com.gartebex.ui.main.orderOptions.editOrderOptions

import com.gartebex.models.ui.OrderOption
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class EditOrderOptionsViewState : MvpViewState<EditOrderOptionsView>(), EditOrderOptionsView {
    override fun showOrderOptions(options: List<OrderOption>, sign: String) {
        val command = ShowOrderOptionsCommand(options, sign)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderOptions(options, sign)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderOptionsCommand(val options: List<OrderOption>, val sign: String) : ViewCommand<EditOrderOptionsView>("showOrderOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditOrderOptionsView) {
            mvpView.showOrderOptions(options, sign)
        }
    }
}
