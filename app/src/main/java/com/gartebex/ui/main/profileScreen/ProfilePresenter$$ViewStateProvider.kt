/*
 * Returns a new ProfileViewState each time Moxy asks for this presenter's view state.
 */
package com.gartebex.ui.main.profileScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileViewState()
    }
}
