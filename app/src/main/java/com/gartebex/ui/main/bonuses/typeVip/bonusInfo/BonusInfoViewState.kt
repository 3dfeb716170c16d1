/*
 * View state for a view with no commands, so nothing is buffered.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import moxy.MvpView
import moxy.viewstate.MvpViewState

class BonusInfoViewState : MvpViewState<MvpView>(), MvpView
