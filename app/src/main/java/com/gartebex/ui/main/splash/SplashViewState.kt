/*
 * An empty view state: MvpView declares no methods, so nothing is ever buffered.
 */
package com.gartebex.ui.main.splash

import moxy.MvpView
import moxy.viewstate.MvpViewState

class SplashViewState : MvpViewState<MvpView>(), MvpView
