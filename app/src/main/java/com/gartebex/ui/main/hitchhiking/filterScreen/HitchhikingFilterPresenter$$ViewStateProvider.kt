/*
 * Builds a new HitchhikingFilterViewState on every getViewState call, and Moxy uses it as the
 * filter presenter's viewState.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HitchhikingFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return HitchhikingFilterViewState()
    }
}
