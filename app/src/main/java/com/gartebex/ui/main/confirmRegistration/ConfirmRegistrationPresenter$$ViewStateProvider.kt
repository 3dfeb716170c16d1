/*
 * Returns a new ConfirmRegistrationViewState on each call, for Moxy to buffer this presenter's
 * view commands.
 */
package com.gartebex.ui.main.confirmRegistration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ConfirmRegistrationViewState()
    }
}
