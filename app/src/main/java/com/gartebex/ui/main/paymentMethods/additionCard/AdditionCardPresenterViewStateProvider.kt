/*
 * Returns a new AdditionCardViewState each time the presenter's view state is requested.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AdditionCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AdditionCardViewState()
}
