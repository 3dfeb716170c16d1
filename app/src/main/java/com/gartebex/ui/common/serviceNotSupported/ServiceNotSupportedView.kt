/*
 * Declares the only call this screen receives: a location for the parent's map, which is applied
 * once per call.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.location.Location
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ServiceNotSupportedView : MvpView {
    /** Moves the parent's map once. */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLocation(location: Location)
}
