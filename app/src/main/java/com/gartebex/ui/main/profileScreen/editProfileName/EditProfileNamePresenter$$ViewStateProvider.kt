/*
 * Supplies Moxy with a new EditProfileNameViewState on each call, which buffers the name editing
 * commands.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditProfileNamePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return EditProfileNameViewState()
    }
}
