/*
 * Supplies a new LoginViewState whenever Moxy asks for the login presenter's view state.
 */
package com.gartebex.ui.main.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginViewState()
    }
}
