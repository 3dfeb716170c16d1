package com.gartebex.ui.common.map.mapImplementation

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

class MapImplementationViewState : MvpViewState<MapImplementationView>(), MapImplementationView {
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

    inner class ShowDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<MapImplementationView>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showDriverMarker(marker)
        }
    }

    inner class AddMarkerCommand(val marker: DriverMarker) : ViewCommand<MapImplementationView>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.addMarker(marker)
        }
    }

    inner class ClearMarkersCommand() : ViewCommand<MapImplementationView>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.clearMarkers()
        }
    }

    inner class HideDriversCommand() : ViewCommand<MapImplementationView>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.hideDrivers()
        }
    }

    inner class ClearDriverMarkersCommand() : ViewCommand<MapImplementationView>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.clearDriverMarkers()
        }
    }

    inner class UpdateDriverPositionCommand(val id: Int, val position: GeoPoint) : ViewCommand<MapImplementationView>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.updateDriverPosition(id, position)
        }
    }

    inner class ShowDistanceLineCommand(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<MapImplementationView>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showDistanceLine(pinLocation, userLocation, distance)
        }
    }

    inner class MoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<MapImplementationView>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.moveDriverMarker(marker)
        }
    }

    inner class RemoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<MapImplementationView>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.removeDriverMarker(marker)
        }
    }

    inner class ShowUserLocationCommand(val location: Location) : ViewCommand<MapImplementationView>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showUserLocation(location)
        }
    }

    inner class SetOverlayClickableCommand(val setClickable: Boolean) : ViewCommand<MapImplementationView>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.setOverlayClickable(setClickable)
        }
    }

    inner class SelectMapCommand(val mapName: String) : ViewCommand<MapImplementationView>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.selectMap(mapName)
        }
    }

    inner class ShowPositionsCommand(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<MapImplementationView>("showPositions", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showPositions(listGpsPosition, zoom)
        }
    }

    inner class SelectMarkerCommand(val marker: MapMarker) : ViewCommand<MapImplementationView>("selectMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.selectMarker(marker)
        }
    }

    inner class SetRotationCommand(val rotation: Float) : ViewCommand<MapImplementationView>("setRotation", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.setRotation(rotation)
        }
    }

    inner class SetZoomCommand(val zoom: Float) : ViewCommand<MapImplementationView>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.setZoom(zoom)
        }
    }

    inner class ShowMarkerCommand(val marker: MapMarker) : ViewCommand<MapImplementationView>("showMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showMarker(marker)
        }
    }

    inner class SetUserLocationCommand(val currentLocation: Location) : ViewCommand<MapImplementationView>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.setUserLocation(currentLocation)
        }
    }

    inner class HideMarkerCommand(val marker: MapMarker) : ViewCommand<MapImplementationView>("hideMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.hideMarker(marker)
        }
    }

    inner class RemoveMarkerCommand(val marker: MapMarker) : ViewCommand<MapImplementationView>("removeMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.removeMarker(marker)
        }
    }

    inner class HideMarkersCommand() : ViewCommand<MapImplementationView>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.hideMarkers()
        }
    }

    inner class ShowLocationCommand(val location: Location) : ViewCommand<MapImplementationView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showLocation(location)
        }
    }

    inner class ShowServiceNotSupportedCommand() : ViewCommand<MapImplementationView>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showServiceNotSupported()
        }
    }

    inner class RemoveOverlayMapCommand() : ViewCommand<MapImplementationView>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.removeOverlayMap()
        }
    }

    inner class ShowDriverCommand(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<MapImplementationView>("showDriver", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showDriver(driver, needToAnimate)
        }
    }

    inner class ShowDriversRouteCommand(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<MapImplementationView>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showDriversRoute(gpsPositionList, zoom)
        }
    }

    inner class HideRouteCommand() : ViewCommand<MapImplementationView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.hideRoute()
        }
    }

    inner class ShowCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<MapImplementationView>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showCustomMarker(customMarkerModel)
        }
    }

    inner class UpdateCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<MapImplementationView>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.updateCustomMarker(customMarkerModel)
        }
    }

    inner class ClearRouteCommand() : ViewCommand<MapImplementationView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.clearRoute()
        }
    }

    inner class ResetMapCommand() : ViewCommand<MapImplementationView>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.resetMap()
        }
    }

    inner class SetMarkersVisibleCommand(val isVisible: Boolean) : ViewCommand<MapImplementationView>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.setMarkersVisible(isVisible)
        }
    }

    inner class SetCurrentLocationCommand(val currentLocation: Location) : ViewCommand<MapImplementationView>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.setCurrentLocation(currentLocation)
        }
    }

    inner class RefreshZoomCommand() : ViewCommand<MapImplementationView>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.refreshZoom()
        }
    }

    inner class ShowDriverAtCommand(val color: Int, val opacity: Float, val gpsPosition: GeoPoint) : ViewCommand<MapImplementationView>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showDriverAt(color, opacity, gpsPosition)
        }
    }

    inner class ShowPickupPointMarkerCommand(val pickupPointMarker: MapMarker) : ViewCommand<MapImplementationView>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showPickupPointMarker(pickupPointMarker)
        }
    }

    inner class ShowPickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<MapImplementationView>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.showPickupBubble(pickupPointBubble)
        }
    }

    inner class UpdatePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<MapImplementationView>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.updatePickupBubble(pickupPointBubble)
        }
    }

    inner class RemovePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<MapImplementationView>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.removePickupBubble(pickupPointBubble)
        }
    }

    inner class HidePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<MapImplementationView>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: MapImplementationView) {
            mvpView.hidePickupBubble(pickupPointBubble)
        }
    }
}
