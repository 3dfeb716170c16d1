/*
 * Gives Moxy a new SettingsViewState on each call, buffering SettingsPresenter's commands for
 * SettingsView.
 */
package com.gartebex.ui.main.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SettingsViewState()
    }
}
