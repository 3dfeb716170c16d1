/*
 * Gives Moxy a new MyAddressViewState instance each time view state is requested.
 */
package com.gartebex.ui.main.myAddresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyAddressPresenter$$ViewStateProvider` : ViewStateProvider()
{
	override fun getViewState(): MvpViewState<out MvpView> = MyAddressViewState()
}
