/*
 * Gives Moxy a new EditProfileEmailViewState for the email presenter on each getViewState call.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditProfileEmailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return EditProfileEmailViewState()
    }
}
