/*
 * Turns every map view call into a queued Moxy command: each method wraps its arguments in a
 * ViewCommand, and run hands it to the command queue and then to every attached view. The strategy
 * named in each command decides what happens while no view is attached. SkipStrategy commands are
 * dropped. OneExecutionStateStrategy commands wait and run once on the next attach.
 * AddToEndSingleStrategy commands keep only their newest copy, which is replayed to each view that
 * attaches later; MapImplementationViewState extends this class without changes.
 */
package com.gartebex.ui.common.map

import android.location.Location
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Open and generic over the view type, so a screen's view interface can extend MapContractView and
 * its view state can reuse all these commands.
 */
open class MapContractViewState<V : MapContractView> : MvpViewState<V>(), MapContractView {
    /**
     * beforeApply comes before the hasNotView check because it is where the strategy queues or
     * replaces the command, so a call made with no view attached is still kept for replay, or
     * dropped under SkipStrategy. afterApply runs only when views exist, and for
     * OneExecutionStateStrategy it removes the command just applied so it is not replayed.
     */
    protected fun run(command: ViewCommand<V>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showDriverMarker(marker: DriverMarker) = run(ShowDriverMarkerCommand(marker))
    /**
     * A driver marker placed while no view is attached is queued, shown once on the next attach,
     * then removed from the queue.
     */
    class ShowDriverMarkerCommand<V : MapContractView>(val marker: DriverMarker) : ViewCommand<V>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.showDriverMarker(marker)
    }
    /**
     * Each add made while detached is queued separately, so three adds are replayed as three calls
     * in the order they were made.
     */
    override fun addMarker(marker: DriverMarker) = run(AddMarkerCommand(marker))
    class AddMarkerCommand<V : MapContractView>(val marker: DriverMarker) : ViewCommand<V>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.addMarker(marker)
    }
    /**
     * Queued like the add: a clear followed by an add, both made while detached, replay in that
     * order.
     */
    override fun clearMarkers() = run(ClearMarkersCommand())
    class ClearMarkersCommand<V : MapContractView>() : ViewCommand<V>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.clearMarkers()
    }
    override fun hideDrivers() = run(HideDriversCommand())
    /**
     * Reaches only views attached at call time; a recreated view does not receive it.
     */
    class HideDriversCommand<V : MapContractView>() : ViewCommand<V>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(view: V) = view.hideDrivers()
    }
    override fun clearDriverMarkers() = run(ClearDriverMarkersCommand())
    /**
     * Only the newest clear stays in the queue, and it is replayed to every view that attaches
     * later.
     */
    class ClearDriverMarkersCommand<V : MapContractView>() : ViewCommand<V>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: V) = view.clearDriverMarkers()
    }
    override fun updateDriverPosition(id: Int, position: GeoPoint) = run(UpdateDriverPositionCommand(id, position))
    /**
     * Position ticks sent while detached are lost, and a reattached view moves only with the next
     * tick.
     */
    class UpdateDriverPositionCommand<V : MapContractView>(val id: Int, val position: GeoPoint) : ViewCommand<V>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(view: V) = view.updateDriverPosition(id, position)
    }
    override fun showDistanceLine(pinLocation: Location, userLocation: Location, distance: Double) = run(ShowDistanceLineCommand(pinLocation, userLocation, distance))
    /**
     * Not replayed, so a recreated view needs a new call to show the distance line again.
     */
    class ShowDistanceLineCommand<V : MapContractView>(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<V>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showDistanceLine(pinLocation, userLocation, distance)
    }
    override fun moveDriverMarker(marker: DriverMarker) = run(MoveDriverMarkerCommand(marker))
    /**
     * Unlike updateDriverPosition, moves made while detached are queued and each one plays once on
     * attach, in order.
     */
    class MoveDriverMarkerCommand<V : MapContractView>(val marker: DriverMarker) : ViewCommand<V>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.moveDriverMarker(marker)
    }
    override fun removeDriverMarker(marker: DriverMarker) = run(RemoveDriverMarkerCommand(marker))
    /**
     * Queued while detached, so a removal is not lost if the view is recreated in between.
     */
    class RemoveDriverMarkerCommand<V : MapContractView>(val marker: DriverMarker) : ViewCommand<V>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.removeDriverMarker(marker)
    }
    override fun showUserLocation(location: Location) = run(ShowUserLocationCommand(location))
    class ShowUserLocationCommand<V : MapContractView>(val location: Location) : ViewCommand<V>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.showUserLocation(location)
    }
    override fun setOverlayClickable(setClickable: Boolean) = run(SetOverlayClickableCommand(setClickable))
    /**
     * Keeps only the newest value for replay: true and then false while detached replay as false
     * alone.
     */
    class SetOverlayClickableCommand<V : MapContractView>(val setClickable: Boolean) : ViewCommand<V>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: V) = view.setOverlayClickable(setClickable)
    }
    override fun selectMap(mapName: String) = run(SelectMapCommand(mapName))
    /**
     * Delivered once, so a view attached after it has been applied does not receive the engine
     * name again from this queue.
     */
    class SelectMapCommand<V : MapContractView>(val mapName: String) : ViewCommand<V>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.selectMap(mapName)
    }
    override fun showPositions(listGpsPosition: List<GeoPoint>, zoom: Float) = run(ShowPositionsCommand(listGpsPosition, zoom))
    class ShowPositionsCommand<V : MapContractView>(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<V>("showPositions", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showPositions(listGpsPosition, zoom)
    }
    override fun selectMarker(marker: MapMarker) = run(SelectMarkerCommand(marker))
    class SelectMarkerCommand<V : MapContractView>(val marker: MapMarker) : ViewCommand<V>("selectMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.selectMarker(marker)
    }
    override fun setRotation(rotation: Float) = run(SetRotationCommand(rotation))
    class SetRotationCommand<V : MapContractView>(val rotation: Float) : ViewCommand<V>("setRotation", SkipStrategy::class.java) {
        override fun apply(view: V) = view.setRotation(rotation)
    }
    override fun setZoom(zoom: Float) = run(SetZoomCommand(zoom))
    /**
     * Unlike setRotation, which is dropped while detached, a zoom set then waits and is applied
     * once on attach.
     */
    class SetZoomCommand<V : MapContractView>(val zoom: Float) : ViewCommand<V>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.setZoom(zoom)
    }
    override fun showMarker(marker: MapMarker) = run(ShowMarkerCommand(marker))
    class ShowMarkerCommand<V : MapContractView>(val marker: MapMarker) : ViewCommand<V>("showMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showMarker(marker)
    }
    override fun setUserLocation(currentLocation: Location) = run(SetUserLocationCommand(currentLocation))
    /**
     * Keeps the newest location only: five calls while detached replay as the fifth alone, and
     * that one is replayed again to every later view.
     */
    class SetUserLocationCommand<V : MapContractView>(val currentLocation: Location) : ViewCommand<V>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: V) = view.setUserLocation(currentLocation)
    }
    override fun hideMarker(marker: MapMarker) = run(HideMarkerCommand(marker))
    class HideMarkerCommand<V : MapContractView>(val marker: MapMarker) : ViewCommand<V>("hideMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.hideMarker(marker)
    }
    override fun removeMarker(marker: MapMarker) = run(RemoveMarkerCommand(marker))
    class RemoveMarkerCommand<V : MapContractView>(val marker: MapMarker) : ViewCommand<V>("removeMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.removeMarker(marker)
    }
    override fun hideMarkers() = run(HideMarkersCommand())
    class HideMarkersCommand<V : MapContractView>() : ViewCommand<V>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(view: V) = view.hideMarkers()
    }
    override fun showLocation(location: Location) = run(ShowLocationCommand(location))
    /**
     * A camera move requested while detached is queued and applied once on attach.
     */
    class ShowLocationCommand<V : MapContractView>(val location: Location) : ViewCommand<V>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.showLocation(location)
    }
    override fun showServiceNotSupported() = run(ShowServiceNotSupportedCommand())
    /**
     * Shown only to views attached at the time of the call.
     */
    class ShowServiceNotSupportedCommand<V : MapContractView>() : ViewCommand<V>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showServiceNotSupported()
    }
    override fun removeOverlayMap() = run(RemoveOverlayMapCommand())
    class RemoveOverlayMapCommand<V : MapContractView>() : ViewCommand<V>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(view: V) = view.removeOverlayMap()
    }
    override fun showDriver(driver: DriverInfo, needToAnimate: Boolean) = run(ShowDriverCommand(driver, needToAnimate))
    class ShowDriverCommand<V : MapContractView>(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<V>("showDriver", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showDriver(driver, needToAnimate)
    }
    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, zoom: Float) = run(ShowDriversRouteCommand(gpsPositionList, zoom))
    class ShowDriversRouteCommand<V : MapContractView>(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<V>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showDriversRoute(gpsPositionList, zoom)
    }
    override fun hideRoute() = run(HideRouteCommand())
    class HideRouteCommand<V : MapContractView>() : ViewCommand<V>("hideRoute", SkipStrategy::class.java) {
        override fun apply(view: V) = view.hideRoute()
    }
    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) = run(ShowCustomMarkerCommand(customMarkerModel))
    class ShowCustomMarkerCommand<V : MapContractView>(val customMarkerModel: CustomMarkerModel) : ViewCommand<V>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showCustomMarker(customMarkerModel)
    }
    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) = run(UpdateCustomMarkerCommand(customMarkerModel))
    class UpdateCustomMarkerCommand<V : MapContractView>(val customMarkerModel: CustomMarkerModel) : ViewCommand<V>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.updateCustomMarker(customMarkerModel)
    }
    override fun clearRoute() = run(ClearRouteCommand())
    /**
     * Unlike hideRoute, which is skipped, the newest clearRoute stays queued and is replayed on
     * each attach.
     */
    class ClearRouteCommand<V : MapContractView>() : ViewCommand<V>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: V) = view.clearRoute()
    }
    override fun resetMap() = run(ResetMapCommand())
    /**
     * The newest reset stays queued and is replayed to every view that attaches later.
     */
    class ResetMapCommand<V : MapContractView>() : ViewCommand<V>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: V) = view.resetMap()
    }
    override fun setMarkersVisible(isVisible: Boolean) = run(SetMarkersVisibleCommand(isVisible))
    /**
     * Queued while detached and applied once, but not replayed to views that attach afterwards.
     */
    class SetMarkersVisibleCommand<V : MapContractView>(val isVisible: Boolean) : ViewCommand<V>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.setMarkersVisible(isVisible)
    }
    override fun setCurrentLocation(currentLocation: Location) = run(SetCurrentLocationCommand(currentLocation))
    /**
     * Unlike setUserLocation, every call is queued separately and each one runs once.
     */
    class SetCurrentLocationCommand<V : MapContractView>(val currentLocation: Location) : ViewCommand<V>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.setCurrentLocation(currentLocation)
    }
    override fun refreshZoom() = run(RefreshZoomCommand())
    /**
     * A zoom refresh requested while detached runs once on attach.
     */
    class RefreshZoomCommand<V : MapContractView>() : ViewCommand<V>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: V) = view.refreshZoom()
    }
    override fun showDriverAt(color: Int, lineWidth: Float, gpsPosition: GeoPoint) = run(ShowDriverAtCommand(color, lineWidth, gpsPosition))
    /**
     * Skipped while detached, so whatever it draws is not redrawn on a new view.
     */
    class ShowDriverAtCommand<V : MapContractView>(val color: Int, val lineWidth: Float, val gpsPosition: GeoPoint) : ViewCommand<V>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showDriverAt(color, lineWidth, gpsPosition)
    }
    override fun showPickupPointMarker(pickupPointMarker: MapMarker) = run(ShowPickupPointMarkerCommand(pickupPointMarker))
    /**
     * The pickup point marker and all the bubble commands below use SkipStrategy, so none of them
     * reach a view that attaches after the call.
     */
    class ShowPickupPointMarkerCommand<V : MapContractView>(val pickupPointMarker: MapMarker) : ViewCommand<V>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showPickupPointMarker(pickupPointMarker)
    }
    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) = run(ShowPickupBubbleCommand(pickupPointBubble))
    class ShowPickupBubbleCommand<V : MapContractView>(val pickupPointBubble: PickupPointBubble) : ViewCommand<V>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(view: V) = view.showPickupBubble(pickupPointBubble)
    }
    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) = run(UpdatePickupBubbleCommand(pickupPointBubble))
    class UpdatePickupBubbleCommand<V : MapContractView>(val pickupPointBubble: PickupPointBubble) : ViewCommand<V>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(view: V) = view.updatePickupBubble(pickupPointBubble)
    }
    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) = run(RemovePickupBubbleCommand(pickupPointBubble))
    class RemovePickupBubbleCommand<V : MapContractView>(val pickupPointBubble: PickupPointBubble) : ViewCommand<V>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(view: V) = view.removePickupBubble(pickupPointBubble)
    }
    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) = run(HidePickupBubbleCommand(pickupPointBubble))
    class HidePickupBubbleCommand<V : MapContractView>(val pickupPointBubble: PickupPointBubble) : ViewCommand<V>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(view: V) = view.hidePickupBubble(pickupPointBubble)
    }
}
