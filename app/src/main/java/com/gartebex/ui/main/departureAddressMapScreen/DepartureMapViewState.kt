/*
 * Records every IDepartureMapView call as a command object and hands it to the run method
 * inherited from MapContractViewState. Each override builds one nested command that carries its
 * arguments, and that command's apply later repeats the same call on a real view. The strategy
 * given to each command is Moxy's rule for how long it stays queued for views attached later.
 * AddToEndSingleStrategy keeps the latest command per tag, SkipStrategy keeps nothing, and
 * OneExecutionStateStrategy drops the command once it has been delivered.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import com.gartebex.domain.model.DriverInfo
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.map.MapContractViewState
import com.gartebex.ui.customView.PagingState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class DepartureMapViewState : MapContractViewState<IDepartureMapView>(), IDepartureMapView {
    /**
     * Hide and show use separate tags, so both commands can stay queued, and a new view replays
     * them in the order of their latest calls. For example, hideToolbar, showToolbar, hideToolbar
     * leaves showToolbar then hideToolbar in the queue, and the toolbar ends hidden.
     */
    override fun hideToolbar() = run(HideToolbarCommand())
    /**
     * AddToEndSingleStrategy compares this tag string when it drops an older queued command, so
     * two commands with the same tag replace each other.
     */
    class HideToolbarCommand : ViewCommand<IDepartureMapView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.hideToolbar()
    }
    override fun showToolbar() = run(ShowToolbarCommand())
    class ShowToolbarCommand : ViewCommand<IDepartureMapView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showToolbar()
    }
    /**
     * Under SkipStrategy the hint reaches only the views attached at the moment of the call and is
     * never replayed, so a view created later starts without it.
     */
    override fun showArrowHint() = run(ShowArrowHintCommand())
    class ShowArrowHintCommand : ViewCommand<IDepartureMapView>("showArrowHint", SkipStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showArrowHint()
    }
    override fun stopArrowAnimations() = run(StopArrowAnimationsCommand())
    class StopArrowAnimationsCommand : ViewCommand<IDepartureMapView>("stopArrowAnimations", SkipStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.stopArrowAnimations()
    }
    /**
     * Locate-me visibility and its dimmed state (dimLocateMe, restoreLocateMe) use four different
     * tags, so all four can sit in the queue together and replay in the order they were last
     * called.
     */
    override fun hideLocateMe() = run(HideLocateMeCommand())
    class HideLocateMeCommand : ViewCommand<IDepartureMapView>("hideLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.hideLocateMe()
    }
    override fun showLocateMe() = run(ShowLocateMeCommand())
    class ShowLocateMeCommand : ViewCommand<IDepartureMapView>("showLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showLocateMe()
    }
    override fun hideAddress() = run(HideAddressCommand())
    class HideAddressCommand : ViewCommand<IDepartureMapView>("hideAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.hideAddress()
    }
    override fun showAddress() = run(ShowAddressCommand())
    class ShowAddressCommand : ViewCommand<IDepartureMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showAddress()
    }
    override fun hideFooter() = run(HideFooterCommand())
    class HideFooterCommand : ViewCommand<IDepartureMapView>("hideFooter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.hideFooter()
    }
    override fun showFooter() = run(ShowFooterCommand())
    class ShowFooterCommand : ViewCommand<IDepartureMapView>("showFooter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showFooter()
    }
    /**
     * The command holds the pin state, so a reattached view receives the last PagingState passed
     * here.
     */
    override fun updatePinState(pinState: PagingState) = run(UpdatePinStateCommand(pinState))
    class UpdatePinStateCommand(val pinState: PagingState) : ViewCommand<IDepartureMapView>("updatePinState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.updatePinState(pinState)
    }
    /**
     * A new view receives no move command, but it does get the last list given to
     * updateDriverMarkers, which is queued.
     */
    override fun moveDriverMarkers() = run(MoveDriverMarkersCommand())
    class MoveDriverMarkersCommand : ViewCommand<IDepartureMapView>("moveDriverMarkers", SkipStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.moveDriverMarkers()
    }
    override fun setRegistrationMode(isRegister: Boolean) = run(SetRegistrationModeCommand(isRegister))
    class SetRegistrationModeCommand(val isRegister: Boolean) : ViewCommand<IDepartureMapView>("setRegistrationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.setRegistrationMode(isRegister)
    }
    /**
     * OneExecutionStateStrategy keeps the request queued only until a view has executed it once. A
     * request made while no view is attached runs when one attaches, but it does not run again
     * after the view is recreated.
     */
    override fun requestLocationPermissions() = run(RequestLocationPermissionsCommand())
    class RequestLocationPermissionsCommand : ViewCommand<IDepartureMapView>("requestLocationPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.requestLocationPermissions()
    }
    override fun requestActivityAction() = run(RequestActivityActionCommand())
    class RequestActivityActionCommand : ViewCommand<IDepartureMapView>("requestActivityAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.requestActivityAction()
    }
    override fun showMessage(message: String) = run(ShowMessageCommand(message))
    class ShowMessageCommand(val message: String) : ViewCommand<IDepartureMapView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showMessage(message)
    }
    override fun showMessage(messageResId: Int) = run(ShowMessage1Command(messageResId))
    /**
     * Both showMessage overloads share the tag showMessage, so a text message and a
     * string-resource message replace each other in the queue, while hideMessage has its own tag
     * and is queued alongside them. For example, showMessage("a"), showMessage(id), hideMessage
     * leaves the resource command followed by hideMessage.
     */
    class ShowMessage1Command(val messageResId: Int) : ViewCommand<IDepartureMapView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showMessage(messageResId)
    }
    override fun hideMessage() = run(HideMessageCommand())
    class HideMessageCommand : ViewCommand<IDepartureMapView>("hideMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.hideMessage()
    }
    override fun restoreLocateMe() = run(RestoreLocateMeCommand())
    class RestoreLocateMeCommand : ViewCommand<IDepartureMapView>("restoreLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.restoreLocateMe()
    }
    override fun dimLocateMe() = run(DimLocateMeCommand())
    class DimLocateMeCommand : ViewCommand<IDepartureMapView>("dimLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.dimLocateMe()
    }
    override fun setMenuMode(isMenuMode: Boolean) = run(SetMenuModeCommand(isMenuMode))
    class SetMenuModeCommand(val isMenuMode: Boolean) : ViewCommand<IDepartureMapView>("setMenuMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.setMenuMode(isMenuMode)
    }
    /**
     * Only a view present at the call has its sliding menu opened; a recreated view does not
     * reopen it.
     */
    override fun openSlidingMenu() = run(OpenSlidingMenuCommand())
    class OpenSlidingMenuCommand : ViewCommand<IDepartureMapView>("openSlidingMenu", SkipStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.openSlidingMenu()
    }
    /**
     * The list may be null; it is passed on to the view unchanged, and a new view receives the
     * last value passed.
     */
    override fun setFavoriteAddresses(addresses: List<FavoriteAddress>?) = run(SetFavoriteAddressesCommand(addresses))
    class SetFavoriteAddressesCommand(val addresses: List<FavoriteAddress>?) : ViewCommand<IDepartureMapView>("setFavoriteAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.setFavoriteAddresses(addresses)
    }
    override fun updateDriverMarkers(drivers: List<DriverInfo>) = run(UpdateDriverMarkersCommand(drivers))
    class UpdateDriverMarkersCommand(val drivers: List<DriverInfo>) : ViewCommand<IDepartureMapView>("updateDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.updateDriverMarkers(drivers)
    }
    override fun showDriverMarkers() = run(ShowDriverMarkersCommand())
    class ShowDriverMarkersCommand : ViewCommand<IDepartureMapView>("showDriverMarkers", SkipStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showDriverMarkers()
    }
    override fun setAddressName(addressName: String) = run(SetAddressNameCommand(addressName))
    class SetAddressNameCommand(val addressName: String) : ViewCommand<IDepartureMapView>("setAddressName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.setAddressName(addressName)
    }
    /**
     * Only the latest pin coordinates stay queued, so many movePinTo calls collapse to the final x
     * and y for a reattached view.
     */
    override fun movePinTo(x: Int, y: Int) = run(MovePinToCommand(x, y))
    class MovePinToCommand(val x: Int, val y: Int) : ViewCommand<IDepartureMapView>("movePinTo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.movePinTo(x, y)
    }
    /**
     * disableAccept and showAcceptButton use different tags, so neither one removes the other from
     * the queue.
     */
    override fun disableAccept() = run(DisableAcceptCommand())
    class DisableAcceptCommand : ViewCommand<IDepartureMapView>("disableAccept", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.disableAccept()
    }
    override fun showAcceptButton() = run(ShowAcceptButtonCommand())
    class ShowAcceptButtonCommand : ViewCommand<IDepartureMapView>("showAcceptButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IDepartureMapView) = view.showAcceptButton()
    }
}
