/*
 * Returns a new BonusHistoryViewState on every call, which Moxy uses to buffer this presenter's
 * view commands.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusHistoryViewState()
    }
}
