/*
 * Records BonusesTypeBasicView calls as Moxy commands with two different strategies: the bonus
 * balance is kept for views that attach later, while sharing applies only to views attached at
 * that moment.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class BonusesTypeBasicViewState : MvpViewState<BonusesTypeBasicView>(), BonusesTypeBasicView {
    private fun run(command: ViewCommand<BonusesTypeBasicView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun share(shareMessage: String) = run(ShareCommand(shareMessage))
    override fun showBonusBalance(bonusBalance: BigDecimal) = run(ShowBonusBalanceCommand(bonusBalance))

    /**
     * With SkipStrategy the command is not stored, so a share sent while no view is attached is
     * dropped and never repeated.
     */
    class ShareCommand(val shareMessage: String) : ViewCommand<BonusesTypeBasicView>("share", SkipStrategy::class.java) {
        override fun apply(view: BonusesTypeBasicView) = view.share(shareMessage)
    }
    /**
     * AddToEndSingleStrategy keeps only the latest balance queued, so a view that attaches later
     * shows that balance.
     */
    class ShowBonusBalanceCommand(val bonusBalance: BigDecimal) : ViewCommand<BonusesTypeBasicView>("showBonusBalance", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusesTypeBasicView) = view.showBonusBalance(bonusBalance)
    }
}
