package com.gartebex.ui.main.searchOnMapScreen

import android.location.Location
import androidx.annotation.ColorInt
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.ui.common.map.MapContractView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class SearchOnMapViewState : MvpViewState<SearchOnMapView>(), SearchOnMapView {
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

    override fun showDepartureMessage(message: String) {
        val command = ShowDepartureMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDepartureMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideDepartureMessage() {
        val command = HideDepartureMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDepartureMessage()
        }

        viewCommands.afterApply(command)
    }

    override fun showDestinationAddress() {
        val command = ShowDestinationAddressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDestinationAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideDestinationAddress() {
        val command = HideDestinationAddressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDestinationAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun showDestinationDone() {
        val command = ShowDestinationDoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDestinationDone()
        }

        viewCommands.afterApply(command)
    }

    override fun hideDestinationDone() {
        val command = HideDestinationDoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDestinationDone()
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

    override fun positionPin(x: Int, y: Int) {
        val command = PositionPinCommand(x, y)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.positionPin(x, y)
        }

        viewCommands.afterApply(command)
    }

    override fun showAddress(addressName: String) {
        val command = ShowAddressCommand(addressName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddress(addressName)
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

    override fun showSmallPin() {
        val command = ShowSmallPinCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSmallPin()
        }

        viewCommands.afterApply(command)
    }

    override fun showLargePin() {
        val command = ShowLargePinCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLargePin()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<SearchOnMapView>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDriverMarker(marker)
        }
    }

    inner class AddMarkerCommand(val marker: DriverMarker) : ViewCommand<SearchOnMapView>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.addMarker(marker)
        }
    }

    inner class ClearMarkersCommand() : ViewCommand<SearchOnMapView>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.clearMarkers()
        }
    }

    inner class HideDriversCommand() : ViewCommand<SearchOnMapView>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideDrivers()
        }
    }

    inner class ClearDriverMarkersCommand() : ViewCommand<SearchOnMapView>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.clearDriverMarkers()
        }
    }

    inner class UpdateDriverPositionCommand(val id: Int, val position: GeoPoint) : ViewCommand<SearchOnMapView>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.updateDriverPosition(id, position)
        }
    }

    inner class ShowDistanceLineCommand(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<SearchOnMapView>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDistanceLine(pinLocation, userLocation, distance)
        }
    }

    inner class MoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<SearchOnMapView>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.moveDriverMarker(marker)
        }
    }

    inner class RemoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<SearchOnMapView>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.removeDriverMarker(marker)
        }
    }

    inner class ShowUserLocationCommand(val location: Location) : ViewCommand<SearchOnMapView>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showUserLocation(location)
        }
    }

    inner class SetOverlayClickableCommand(val setClickable: Boolean) : ViewCommand<SearchOnMapView>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.setOverlayClickable(setClickable)
        }
    }

    inner class SelectMapCommand(val mapName: String) : ViewCommand<SearchOnMapView>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.selectMap(mapName)
        }
    }

    inner class ShowPositionsCommand(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<SearchOnMapView>("showPositions", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showPositions(listGpsPosition, zoom)
        }
    }

    inner class SelectMarkerCommand(val marker: MapMarker) : ViewCommand<SearchOnMapView>("selectMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.selectMarker(marker)
        }
    }

    inner class SetRotationCommand(val rotation: Float) : ViewCommand<SearchOnMapView>("setRotation", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.setRotation(rotation)
        }
    }

    inner class SetZoomCommand(val zoom: Float) : ViewCommand<SearchOnMapView>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.setZoom(zoom)
        }
    }

    inner class ShowMarkerCommand(val marker: MapMarker) : ViewCommand<SearchOnMapView>("showMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showMarker(marker)
        }
    }

    inner class SetUserLocationCommand(val currentLocation: Location) : ViewCommand<SearchOnMapView>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.setUserLocation(currentLocation)
        }
    }

    inner class HideMarkerCommand(val marker: MapMarker) : ViewCommand<SearchOnMapView>("hideMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideMarker(marker)
        }
    }

    inner class RemoveMarkerCommand(val marker: MapMarker) : ViewCommand<SearchOnMapView>("removeMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.removeMarker(marker)
        }
    }

    inner class HideMarkersCommand() : ViewCommand<SearchOnMapView>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideMarkers()
        }
    }

    inner class ShowLocationCommand(val location: Location) : ViewCommand<SearchOnMapView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showLocation(location)
        }
    }

    inner class ShowServiceNotSupportedCommand() : ViewCommand<SearchOnMapView>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showServiceNotSupported()
        }
    }

    inner class RemoveOverlayMapCommand() : ViewCommand<SearchOnMapView>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.removeOverlayMap()
        }
    }

    inner class ShowDriverCommand(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<SearchOnMapView>("showDriver", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDriver(driver, needToAnimate)
        }
    }

    inner class ShowDriversRouteCommand(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<SearchOnMapView>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDriversRoute(gpsPositionList, zoom)
        }
    }

    inner class HideRouteCommand() : ViewCommand<SearchOnMapView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideRoute()
        }
    }

    inner class ShowCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<SearchOnMapView>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showCustomMarker(customMarkerModel)
        }
    }

    inner class UpdateCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<SearchOnMapView>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.updateCustomMarker(customMarkerModel)
        }
    }

    inner class ClearRouteCommand() : ViewCommand<SearchOnMapView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.clearRoute()
        }
    }

    inner class ResetMapCommand() : ViewCommand<SearchOnMapView>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.resetMap()
        }
    }

    inner class SetMarkersVisibleCommand(val isVisible: Boolean) : ViewCommand<SearchOnMapView>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.setMarkersVisible(isVisible)
        }
    }

    inner class SetCurrentLocationCommand(val currentLocation: Location) : ViewCommand<SearchOnMapView>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.setCurrentLocation(currentLocation)
        }
    }

    inner class RefreshZoomCommand() : ViewCommand<SearchOnMapView>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.refreshZoom()
        }
    }

    inner class ShowDriverAtCommand(val color: Int, val opacity: Float, val gpsPosition: GeoPoint) : ViewCommand<SearchOnMapView>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDriverAt(color, opacity, gpsPosition)
        }
    }

    inner class ShowPickupPointMarkerCommand(val pickupPointMarker: MapMarker) : ViewCommand<SearchOnMapView>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showPickupPointMarker(pickupPointMarker)
        }
    }

    inner class ShowPickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<SearchOnMapView>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showPickupBubble(pickupPointBubble)
        }
    }

    inner class UpdatePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<SearchOnMapView>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.updatePickupBubble(pickupPointBubble)
        }
    }

    inner class RemovePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<SearchOnMapView>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.removePickupBubble(pickupPointBubble)
        }
    }

    inner class HidePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<SearchOnMapView>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hidePickupBubble(pickupPointBubble)
        }
    }

    inner class ShowDepartureMessageCommand(val message: String) : ViewCommand<SearchOnMapView>("showDepartureMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDepartureMessage(message)
        }
    }

    inner class HideDepartureMessageCommand() : ViewCommand<SearchOnMapView>("hideDepartureMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideDepartureMessage()
        }
    }

    inner class ShowDestinationAddressCommand() : ViewCommand<SearchOnMapView>("showDestinationAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDestinationAddress()
        }
    }

    inner class HideDestinationAddressCommand() : ViewCommand<SearchOnMapView>("hideDestinationAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideDestinationAddress()
        }
    }

    inner class ShowDestinationDoneCommand() : ViewCommand<SearchOnMapView>("showDestinationDone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showDestinationDone()
        }
    }

    inner class HideDestinationDoneCommand() : ViewCommand<SearchOnMapView>("hideDestinationDone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideDestinationDone()
        }
    }

    inner class HideToolbarCommand() : ViewCommand<SearchOnMapView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideToolbar()
        }
    }

    inner class ShowToolbarCommand() : ViewCommand<SearchOnMapView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showToolbar()
        }
    }

    inner class PositionPinCommand(val x: Int, val y: Int) : ViewCommand<SearchOnMapView>("positionPin", SkipStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.positionPin(x, y)
        }
    }

    inner class ShowAddressCommand(val addressName: String) : ViewCommand<SearchOnMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showAddress(addressName)
        }
    }

    inner class HideLocateMeCommand() : ViewCommand<SearchOnMapView>("hideLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.hideLocateMe()
        }
    }

    inner class ShowLocateMeCommand() : ViewCommand<SearchOnMapView>("showLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showLocateMe()
        }
    }

    inner class ShowSmallPinCommand() : ViewCommand<SearchOnMapView>("showSmallPin", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showSmallPin()
        }
    }

    inner class ShowLargePinCommand() : ViewCommand<SearchOnMapView>("showLargePin", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchOnMapView) {
            mvpView.showLargePin()
        }
    }
}
