/*
 * Gives Moxy a new BonusesTypeBasicViewState, which queues the commands BonusesTypeBasicPresenter
 * sends and replays them to attached views.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesTypeBasicPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusesTypeBasicViewState()
    }
}
