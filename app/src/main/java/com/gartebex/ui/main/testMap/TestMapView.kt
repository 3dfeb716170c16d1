/*
 * Its one call is skipped by Moxy's buffer, so only attached views receive it.
 */
package com.gartebex.ui.main.testMap

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface TestMapView : MvpView {
    fun onPinsReady()
}
