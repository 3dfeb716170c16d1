/*
 * Commands for the bonus history screen. AddToEndSingleStrategy on the interface covers all three,
 * so Moxy keeps only the latest call of each to replay to a newly attached view.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.model.network.LoyaltyTransaction
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusHistoryView : MvpView {
    fun showResultDayStats(resultDayStatList: ArrayList<LoyaltyDayStat>)
    fun updateMonthArrows(disablePrevious: Boolean, disableNext: Boolean)
    fun showTransactions(transactionList: ArrayList<LoyaltyTransaction>)
}
