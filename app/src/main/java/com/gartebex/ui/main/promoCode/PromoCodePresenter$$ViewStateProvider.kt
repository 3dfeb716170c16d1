/*
 * Gives Moxy a new PromoCodeViewState object each time PromoCodePresenter's view state is
 * requested.
 */
package com.gartebex.ui.main.promoCode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PromoCodePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PromoCodeViewState()
}
