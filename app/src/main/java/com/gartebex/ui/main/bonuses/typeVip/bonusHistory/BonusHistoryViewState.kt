/*
 * Moxy view state for the bonus history screen. Each presenter call becomes a command, is recorded
 * by AddToEndSingleStrategy, which drops the earlier command with the same name, and is applied to
 * every attached view. A view that attaches later receives the latest day stats, arrow state and
 * transaction list.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.model.network.LoyaltyTransaction
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class BonusHistoryViewState : MvpViewState<BonusHistoryView>(), BonusHistoryView {
    private fun run(command: ViewCommand<BonusHistoryView>) {
        // beforeApply must come before the view check, so a call made while detached is still
        // recorded and replayed on attach.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showResultDayStats(resultDayStatList: ArrayList<LoyaltyDayStat>) = run(ShowResultDayStatsCommand(resultDayStatList))
    override fun updateMonthArrows(disablePrevious: Boolean, disableNext: Boolean) = run(UpdateMonthArrowsCommand(disablePrevious, disableNext))
    /**
     * Only the latest showTransactions survives, so the presenter sends the whole accumulated list
     * each time rather than just the new page.
     */
    override fun showTransactions(transactionList: ArrayList<LoyaltyTransaction>) = run(ShowTransactionsCommand(transactionList))

    class ShowResultDayStatsCommand(val resultDayStatList: ArrayList<LoyaltyDayStat>) : ViewCommand<BonusHistoryView>("showResultDayStats", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusHistoryView) = view.showResultDayStats(resultDayStatList)
    }
    class UpdateMonthArrowsCommand(val disablePrevious: Boolean, val disableNext: Boolean) : ViewCommand<BonusHistoryView>("updateMonthArrows", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusHistoryView) = view.updateMonthArrows(disablePrevious, disableNext)
    }
    class ShowTransactionsCommand(val transactionList: ArrayList<LoyaltyTransaction>) : ViewCommand<BonusHistoryView>("showTransactions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BonusHistoryView) = view.showTransactions(transactionList)
    }
}
