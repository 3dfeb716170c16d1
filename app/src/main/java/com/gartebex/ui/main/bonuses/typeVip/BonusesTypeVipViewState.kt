/*
 * Moxy view state for the VIP bonus screen: each presenter call is wrapped in a command object and
 * applied to every attached view. All four commands use SkipStrategy, so nothing is queued. A call
 * made while no view is attached is dropped and is not replayed when a view attaches later.
 */
package com.gartebex.ui.main.bonuses.typeVip

import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class BonusesTypeVipViewState : MvpViewState<BonusesTypeVipView>(), BonusesTypeVipView {
    /**
     * beforeApply runs before the view check so that a strategy can record a command even with no
     * view attached; SkipStrategy records nothing.
     */
    private fun run(command: ViewCommand<BonusesTypeVipView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showBonusCode(code: String) = run(ShowBonusCodeCommand(code))
    override fun showBonusPoints(bonusPoints: Int) = run(ShowBonusPointsCommand(bonusPoints))
    override fun showBalance(balance: BigDecimal) = run(ShowBalanceCommand(balance))
    override fun showMessage(message: String) = run(ShowMessageCommand(message))

    class ShowBonusCodeCommand(val code: String) : ViewCommand<BonusesTypeVipView>("showBonusCode", SkipStrategy::class.java) {
        override fun apply(view: BonusesTypeVipView) = view.showBonusCode(code)
    }
    class ShowBonusPointsCommand(val bonusPoints: Int) : ViewCommand<BonusesTypeVipView>("showBonusPoints", SkipStrategy::class.java) {
        override fun apply(view: BonusesTypeVipView) = view.showBonusPoints(bonusPoints)
    }
    class ShowBalanceCommand(val balance: BigDecimal) : ViewCommand<BonusesTypeVipView>("showBalance", SkipStrategy::class.java) {
        override fun apply(view: BonusesTypeVipView) = view.showBalance(balance)
    }
    class ShowMessageCommand(val message: String) : ViewCommand<BonusesTypeVipView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: BonusesTypeVipView) = view.showMessage(message)
    }
}
