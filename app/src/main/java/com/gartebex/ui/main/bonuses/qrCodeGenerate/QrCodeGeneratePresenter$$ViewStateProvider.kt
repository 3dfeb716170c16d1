/*
 * Gives Moxy a new QrCodeGenerateViewState on every request for a QrCodeGeneratePresenter view
 * state.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QrCodeGeneratePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return QrCodeGenerateViewState()
    }
}
