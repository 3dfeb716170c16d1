/*
 * Declares the commands a presenter can send to the pickup map view, in addition to those of
 * MapContractView. The interface annotation makes AddToEndSingleStrategy the default, so every
 * call without its own annotation keeps its latest command for replay; the annotated calls opt
 * out.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import androidx.annotation.StringRes
import com.gartebex.domain.model.DriverInfo
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.map.MapContractView
import com.gartebex.ui.customView.PagingState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Pickup point on the map (home screen). */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IDepartureMapView : MapContractView {
    fun hideToolbar()
    fun showToolbar()
    /**
     * Skip: the call reaches only a view attached at that moment.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showArrowHint()
    @StateStrategyType(SkipStrategy::class)
    fun stopArrowAnimations()
    fun hideLocateMe()
    fun showLocateMe()
    fun hideAddress()
    fun showAddress()
    fun hideFooter()
    fun showFooter()
    fun updatePinState(pinState: PagingState)
    @StateStrategyType(SkipStrategy::class)
    fun moveDriverMarkers()
    fun setRegistrationMode(isRegister: Boolean)
    /**
     * The request runs once on a view, even when no view was attached at the time of the call, and
     * it is not repeated after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestLocationPermissions()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestActivityAction()
    fun showMessage(message: String)
    /**
     * Same name as the overload above; the int must be a string resource id.
     */
    fun showMessage(@StringRes messageResId: Int)
    fun hideMessage()
    fun restoreLocateMe()
    fun dimLocateMe()
    fun setMenuMode(isMenuMode: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun openSlidingMenu()
    fun setFavoriteAddresses(addresses: List<FavoriteAddress>?)
    fun updateDriverMarkers(drivers: List<DriverInfo>)
    @StateStrategyType(SkipStrategy::class)
    fun showDriverMarkers()
    fun setAddressName(addressName: String)
    fun movePinTo(x: Int, y: Int)
    fun disableAccept()
    fun showAcceptButton()
}
