/*
 * Gives Moxy the view state for BonusInfoPresenter, building a new BonusInfoViewState on each
 * call.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusInfoViewState()
    }
}
