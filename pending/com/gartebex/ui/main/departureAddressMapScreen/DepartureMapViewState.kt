package com.gartebex.ui.main.departureAddressMapScreen

import android.location.Location
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.map.MapContractView
import com.gartebex.ui.customView.PagingState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class DepartureMapViewState : MvpViewState<IDepartureMapView>(), IDepartureMapView {
    override fun showDriverMarker(marker: DriverMarker) {
        val command = ShowDriverMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriverMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun addMarker(marker: DriverMarker) {
        val command = AddMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun clearMarkers() {
        val command = ClearMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun hideDrivers() {
        val command = HideDriversCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDrivers()
        }

        viewCommands.afterApply(command)
    }

    override fun clearDriverMarkers() {
        val command = ClearDriverMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearDriverMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun updateDriverPosition(id: Int, position: GeoPoint) {
        val command = UpdateDriverPositionCommand(id, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateDriverPosition(id, position)
        }

        viewCommands.afterApply(command)
    }

    override fun showDistanceLine(pinLocation: Location, userLocation: Location, distance: Double) {
        val command = ShowDistanceLineCommand(pinLocation, userLocation, distance)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDistanceLine(pinLocation, userLocation, distance)
        }

        viewCommands.afterApply(command)
    }

    override fun moveDriverMarker(marker: DriverMarker) {
        val command = MoveDriverMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.moveDriverMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun removeDriverMarker(marker: DriverMarker) {
        val command = RemoveDriverMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeDriverMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun showUserLocation(location: Location) {
        val command = ShowUserLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUserLocation(location)
        }

        viewCommands.afterApply(command)
    }

    override fun setOverlayClickable(setClickable: Boolean) {
        val command = SetOverlayClickableCommand(setClickable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOverlayClickable(setClickable)
        }

        viewCommands.afterApply(command)
    }

    override fun selectMap(mapName: String) {
        val command = SelectMapCommand(mapName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectMap(mapName)
        }

        viewCommands.afterApply(command)
    }

    override fun showPositions(listGpsPosition: List<GeoPoint>, zoom: Float) {
        val command = ShowPositionsCommand(listGpsPosition, zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPositions(listGpsPosition, zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun selectMarker(marker: MapMarker) {
        val command = SelectMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun setRotation(rotation: Float) {
        val command = SetRotationCommand(rotation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRotation(rotation)
        }

        viewCommands.afterApply(command)
    }

    override fun setZoom(zoom: Float) {
        val command = SetZoomCommand(zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setZoom(zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun showMarker(marker: MapMarker) {
        val command = ShowMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun setUserLocation(currentLocation: Location) {
        val command = SetUserLocationCommand(currentLocation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUserLocation(currentLocation)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMarker(marker: MapMarker) {
        val command = HideMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun removeMarker(marker: MapMarker) {
        val command = RemoveMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMarkers() {
        val command = HideMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun showLocation(location: Location) {
        val command = ShowLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLocation(location)
        }

        viewCommands.afterApply(command)
    }

    override fun showServiceNotSupported() {
        val command = ShowServiceNotSupportedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showServiceNotSupported()
        }

        viewCommands.afterApply(command)
    }

    override fun removeOverlayMap() {
        val command = RemoveOverlayMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeOverlayMap()
        }

        viewCommands.afterApply(command)
    }

    override fun showDriver(driver: DriverInfo, needToAnimate: Boolean) {
        val command = ShowDriverCommand(driver, needToAnimate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriver(driver, needToAnimate)
        }

        viewCommands.afterApply(command)
    }

    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, zoom: Float) {
        val command = ShowDriversRouteCommand(gpsPositionList, zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriversRoute(gpsPositionList, zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun hideRoute() {
        val command = HideRouteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRoute()
        }

        viewCommands.afterApply(command)
    }

    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) {
        val command = ShowCustomMarkerCommand(customMarkerModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCustomMarker(customMarkerModel)
        }

        viewCommands.afterApply(command)
    }

    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) {
        val command = UpdateCustomMarkerCommand(customMarkerModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateCustomMarker(customMarkerModel)
        }

        viewCommands.afterApply(command)
    }

    override fun clearRoute() {
        val command = ClearRouteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearRoute()
        }

        viewCommands.afterApply(command)
    }

    override fun resetMap() {
        val command = ResetMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetMap()
        }

        viewCommands.afterApply(command)
    }

    override fun setMarkersVisible(isVisible: Boolean) {
        val command = SetMarkersVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMarkersVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setCurrentLocation(currentLocation: Location) {
        val command = SetCurrentLocationCommand(currentLocation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCurrentLocation(currentLocation)
        }

        viewCommands.afterApply(command)
    }

    override fun refreshZoom() {
        val command = RefreshZoomCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.refreshZoom()
        }

        viewCommands.afterApply(command)
    }

    override fun showDriverAt(color: Int, opacity: Float, gpsPosition: GeoPoint) {
        val command = ShowDriverAtCommand(color, opacity, gpsPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriverAt(color, opacity, gpsPosition)
        }

        viewCommands.afterApply(command)
    }

    override fun showPickupPointMarker(pickupPointMarker: MapMarker) {
        val command = ShowPickupPointMarkerCommand(pickupPointMarker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPickupPointMarker(pickupPointMarker)
        }

        viewCommands.afterApply(command)
    }

    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = ShowPickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = UpdatePickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = RemovePickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removePickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = HidePickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun hideToolbar() {
        val command = HideToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun showToolbar() {
        val command = ShowToolbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToolbar()
        }

        viewCommands.afterApply(command)
    }

    override fun showArrowHint() {
        val command = ShowArrowHintCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showArrowHint()
        }

        viewCommands.afterApply(command)
    }

    override fun stopArrowAnimations() {
        val command = StopArrowAnimationsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopArrowAnimations()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLocateMe() {
        val command = HideLocateMeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideLocateMe()
        }

        viewCommands.afterApply(command)
    }

    override fun showLocateMe() {
        val command = ShowLocateMeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLocateMe()
        }

        viewCommands.afterApply(command)
    }

    override fun hideAddress() {
        val command = HideAddressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun showAddress() {
        val command = ShowAddressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideFooter() {
        val command = HideFooterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideFooter()
        }

        viewCommands.afterApply(command)
    }

    override fun showFooter() {
        val command = ShowFooterCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFooter()
        }

        viewCommands.afterApply(command)
    }

    override fun updatePinState(pinState: PagingState) {
        val command = UpdatePinStateCommand(pinState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePinState(pinState)
        }

        viewCommands.afterApply(command)
    }

    override fun moveDriverMarkers() {
        val command = MoveDriverMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.moveDriverMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun setRegistrationMode(isRegister: Boolean) {
        val command = SetRegistrationModeCommand(isRegister)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRegistrationMode(isRegister)
        }

        viewCommands.afterApply(command)
    }

    override fun requestLocationPermissions() {
        val command = RequestLocationPermissionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestLocationPermissions()
        }

        viewCommands.afterApply(command)
    }

    override fun requestActivityAction() {
        val command = RequestActivityActionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestActivityAction()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageResId: Int) {
        val command = ShowMessage1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(messageResId)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMessage() {
        val command = HideMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideMessage()
        }

        viewCommands.afterApply(command)
    }

    override fun restoreLocateMe() {
        val command = RestoreLocateMeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.restoreLocateMe()
        }

        viewCommands.afterApply(command)
    }

    override fun dimLocateMe() {
        val command = DimLocateMeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dimLocateMe()
        }

        viewCommands.afterApply(command)
    }

    override fun setMenuMode(isMenuMode: Boolean) {
        val command = SetMenuModeCommand(isMenuMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMenuMode(isMenuMode)
        }

        viewCommands.afterApply(command)
    }

    override fun openSlidingMenu() {
        val command = OpenSlidingMenuCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSlidingMenu()
        }

        viewCommands.afterApply(command)
    }

    override fun setFavoriteAddresses(addresses: List<FavoriteAddress>?) {
        val command = SetFavoriteAddressesCommand(addresses)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setFavoriteAddresses(addresses)
        }

        viewCommands.afterApply(command)
    }

    override fun updateDriverMarkers(drivers: List<DriverInfo>) {
        val command = UpdateDriverMarkersCommand(drivers)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateDriverMarkers(drivers)
        }

        viewCommands.afterApply(command)
    }

    override fun showDriverMarkers() {
        val command = ShowDriverMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriverMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun setAddressName(addressName: String) {
        val command = SetAddressNameCommand(addressName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAddressName(addressName)
        }

        viewCommands.afterApply(command)
    }

    override fun movePinTo(x: Int, y: Int) {
        val command = MovePinToCommand(x, y)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.movePinTo(x, y)
        }

        viewCommands.afterApply(command)
    }

    override fun disableAccept() {
        val command = DisableAcceptCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.disableAccept()
        }

        viewCommands.afterApply(command)
    }

    override fun showAcceptButton() {
        val command = ShowAcceptButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAcceptButton()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<IDepartureMapView>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showDriverMarker(marker)
        }
    }

    inner class AddMarkerCommand(val marker: DriverMarker) : ViewCommand<IDepartureMapView>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.addMarker(marker)
        }
    }

    inner class ClearMarkersCommand() : ViewCommand<IDepartureMapView>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.clearMarkers()
        }
    }

    inner class HideDriversCommand() : ViewCommand<IDepartureMapView>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideDrivers()
        }
    }

    inner class ClearDriverMarkersCommand() : ViewCommand<IDepartureMapView>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.clearDriverMarkers()
        }
    }

    inner class UpdateDriverPositionCommand(val id: Int, val position: GeoPoint) : ViewCommand<IDepartureMapView>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.updateDriverPosition(id, position)
        }
    }

    inner class ShowDistanceLineCommand(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<IDepartureMapView>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showDistanceLine(pinLocation, userLocation, distance)
        }
    }

    inner class MoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<IDepartureMapView>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.moveDriverMarker(marker)
        }
    }

    inner class RemoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<IDepartureMapView>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.removeDriverMarker(marker)
        }
    }

    inner class ShowUserLocationCommand(val location: Location) : ViewCommand<IDepartureMapView>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showUserLocation(location)
        }
    }

    inner class SetOverlayClickableCommand(val setClickable: Boolean) : ViewCommand<IDepartureMapView>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setOverlayClickable(setClickable)
        }
    }

    inner class SelectMapCommand(val mapName: String) : ViewCommand<IDepartureMapView>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.selectMap(mapName)
        }
    }

    inner class ShowPositionsCommand(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<IDepartureMapView>("showPositions", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showPositions(listGpsPosition, zoom)
        }
    }

    inner class SelectMarkerCommand(val marker: MapMarker) : ViewCommand<IDepartureMapView>("selectMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.selectMarker(marker)
        }
    }

    inner class SetRotationCommand(val rotation: Float) : ViewCommand<IDepartureMapView>("setRotation", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setRotation(rotation)
        }
    }

    inner class SetZoomCommand(val zoom: Float) : ViewCommand<IDepartureMapView>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setZoom(zoom)
        }
    }

    inner class ShowMarkerCommand(val marker: MapMarker) : ViewCommand<IDepartureMapView>("showMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showMarker(marker)
        }
    }

    inner class SetUserLocationCommand(val currentLocation: Location) : ViewCommand<IDepartureMapView>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setUserLocation(currentLocation)
        }
    }

    inner class HideMarkerCommand(val marker: MapMarker) : ViewCommand<IDepartureMapView>("hideMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideMarker(marker)
        }
    }

    inner class RemoveMarkerCommand(val marker: MapMarker) : ViewCommand<IDepartureMapView>("removeMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.removeMarker(marker)
        }
    }

    inner class HideMarkersCommand() : ViewCommand<IDepartureMapView>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideMarkers()
        }
    }

    inner class ShowLocationCommand(val location: Location) : ViewCommand<IDepartureMapView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showLocation(location)
        }
    }

    inner class ShowServiceNotSupportedCommand() : ViewCommand<IDepartureMapView>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showServiceNotSupported()
        }
    }

    inner class RemoveOverlayMapCommand() : ViewCommand<IDepartureMapView>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.removeOverlayMap()
        }
    }

    inner class ShowDriverCommand(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<IDepartureMapView>("showDriver", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showDriver(driver, needToAnimate)
        }
    }

    inner class ShowDriversRouteCommand(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<IDepartureMapView>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showDriversRoute(gpsPositionList, zoom)
        }
    }

    inner class HideRouteCommand() : ViewCommand<IDepartureMapView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideRoute()
        }
    }

    inner class ShowCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<IDepartureMapView>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showCustomMarker(customMarkerModel)
        }
    }

    inner class UpdateCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<IDepartureMapView>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.updateCustomMarker(customMarkerModel)
        }
    }

    inner class ClearRouteCommand() : ViewCommand<IDepartureMapView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.clearRoute()
        }
    }

    inner class ResetMapCommand() : ViewCommand<IDepartureMapView>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.resetMap()
        }
    }

    inner class SetMarkersVisibleCommand(val isVisible: Boolean) : ViewCommand<IDepartureMapView>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setMarkersVisible(isVisible)
        }
    }

    inner class SetCurrentLocationCommand(val currentLocation: Location) : ViewCommand<IDepartureMapView>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setCurrentLocation(currentLocation)
        }
    }

    inner class RefreshZoomCommand() : ViewCommand<IDepartureMapView>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.refreshZoom()
        }
    }

    inner class ShowDriverAtCommand(val color: Int, val opacity: Float, val gpsPosition: GeoPoint) : ViewCommand<IDepartureMapView>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showDriverAt(color, opacity, gpsPosition)
        }
    }

    inner class ShowPickupPointMarkerCommand(val pickupPointMarker: MapMarker) : ViewCommand<IDepartureMapView>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showPickupPointMarker(pickupPointMarker)
        }
    }

    inner class ShowPickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<IDepartureMapView>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showPickupBubble(pickupPointBubble)
        }
    }

    inner class UpdatePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<IDepartureMapView>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.updatePickupBubble(pickupPointBubble)
        }
    }

    inner class RemovePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<IDepartureMapView>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.removePickupBubble(pickupPointBubble)
        }
    }

    inner class HidePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<IDepartureMapView>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hidePickupBubble(pickupPointBubble)
        }
    }

    inner class HideToolbarCommand() : ViewCommand<IDepartureMapView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideToolbar()
        }
    }

    inner class ShowToolbarCommand() : ViewCommand<IDepartureMapView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showToolbar()
        }
    }

    inner class ShowArrowHintCommand() : ViewCommand<IDepartureMapView>("showArrowHint", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showArrowHint()
        }
    }

    inner class StopArrowAnimationsCommand() : ViewCommand<IDepartureMapView>("stopArrowAnimations", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.stopArrowAnimations()
        }
    }

    inner class HideLocateMeCommand() : ViewCommand<IDepartureMapView>("hideLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideLocateMe()
        }
    }

    inner class ShowLocateMeCommand() : ViewCommand<IDepartureMapView>("showLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showLocateMe()
        }
    }

    inner class HideAddressCommand() : ViewCommand<IDepartureMapView>("hideAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideAddress()
        }
    }

    inner class ShowAddressCommand() : ViewCommand<IDepartureMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showAddress()
        }
    }

    inner class HideFooterCommand() : ViewCommand<IDepartureMapView>("hideFooter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideFooter()
        }
    }

    inner class ShowFooterCommand() : ViewCommand<IDepartureMapView>("showFooter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showFooter()
        }
    }

    inner class UpdatePinStateCommand(val pinState: PagingState) : ViewCommand<IDepartureMapView>("updatePinState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.updatePinState(pinState)
        }
    }

    inner class MoveDriverMarkersCommand() : ViewCommand<IDepartureMapView>("moveDriverMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.moveDriverMarkers()
        }
    }

    inner class SetRegistrationModeCommand(val isRegister: Boolean) : ViewCommand<IDepartureMapView>("setRegistrationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setRegistrationMode(isRegister)
        }
    }

    inner class RequestLocationPermissionsCommand() : ViewCommand<IDepartureMapView>("requestLocationPermissions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.requestLocationPermissions()
        }
    }

    inner class RequestActivityActionCommand() : ViewCommand<IDepartureMapView>("requestActivityAction", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.requestActivityAction()
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<IDepartureMapView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowMessage1Command(val messageResId: Int) : ViewCommand<IDepartureMapView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showMessage(messageResId)
        }
    }

    inner class HideMessageCommand() : ViewCommand<IDepartureMapView>("hideMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.hideMessage()
        }
    }

    inner class RestoreLocateMeCommand() : ViewCommand<IDepartureMapView>("restoreLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.restoreLocateMe()
        }
    }

    inner class DimLocateMeCommand() : ViewCommand<IDepartureMapView>("dimLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.dimLocateMe()
        }
    }

    inner class SetMenuModeCommand(val isMenuMode: Boolean) : ViewCommand<IDepartureMapView>("setMenuMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setMenuMode(isMenuMode)
        }
    }

    inner class OpenSlidingMenuCommand() : ViewCommand<IDepartureMapView>("openSlidingMenu", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.openSlidingMenu()
        }
    }

    inner class SetFavoriteAddressesCommand(val addresses: List<FavoriteAddress>?) : ViewCommand<IDepartureMapView>("setFavoriteAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setFavoriteAddresses(addresses)
        }
    }

    inner class UpdateDriverMarkersCommand(val drivers: List<DriverInfo>) : ViewCommand<IDepartureMapView>("updateDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.updateDriverMarkers(drivers)
        }
    }

    inner class ShowDriverMarkersCommand() : ViewCommand<IDepartureMapView>("showDriverMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showDriverMarkers()
        }
    }

    inner class SetAddressNameCommand(val addressName: String) : ViewCommand<IDepartureMapView>("setAddressName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.setAddressName(addressName)
        }
    }

    inner class MovePinToCommand(val x: Int, val y: Int) : ViewCommand<IDepartureMapView>("movePinTo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.movePinTo(x, y)
        }
    }

    inner class DisableAcceptCommand() : ViewCommand<IDepartureMapView>("disableAccept", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.disableAccept()
        }
    }

    inner class ShowAcceptButtonCommand() : ViewCommand<IDepartureMapView>("showAcceptButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IDepartureMapView) {
            mvpView.showAcceptButton()
        }
    }
}
