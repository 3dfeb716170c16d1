/*
 * Commands for the history list screen. notifyHistoryChanged is replayed on re-attach, while
 * removeItem and network errors reach only an attached view.
 */
package com.gartebex.ui.main.history

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HistoryView : MvpView {
    fun notifyHistoryChanged()
    @StateStrategyType(SkipStrategy::class)
    fun removeItem(position: Int)
    @StateStrategyType(SkipStrategy::class)
    fun showNetworkError()
}
