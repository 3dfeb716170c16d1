package com.gartebex.ui.main.bonuses.typeBasic

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

/**
 * Only the latest call of each command is kept and replayed on re-attach; share is not kept.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BonusesTypeBasicView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun share(shareMessage: String)
    fun showBonusBalance(bonusBalance: BigDecimal)
}
