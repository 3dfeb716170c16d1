/*
 * Gives Moxy a new BonusesRegistrationViewState on every request for a
 * BonusesRegistrationPresenter view state.
 */
package com.gartebex.ui.main.bonuses.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BonusesRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusesRegistrationViewState()
    }
}
