/*
 * Moxy view contract for the VIP bonuses screen: code, points, balance and messages.
 */
package com.gartebex.ui.main.bonuses.typeVip

import java.math.BigDecimal

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With SkipStrategy, commands issued while no view is attached are dropped, not replayed.
 */
@StateStrategyType(SkipStrategy::class)
interface BonusesTypeVipView : MvpView {

    fun showBonusCode(code: String)

    fun showBonusPoints(bonusPoints: Int)

    fun showBalance(balance: BigDecimal)

    fun showMessage(message: String)
}
