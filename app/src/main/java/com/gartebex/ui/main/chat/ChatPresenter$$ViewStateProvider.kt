/*
 * Returns a new ChatViewState on each call, for Moxy to buffer the chat presenter's commands.
 */
package com.gartebex.ui.main.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ChatViewState()
    }
}
