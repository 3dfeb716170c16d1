/*
 * Declares the commands a map presenter sends to its view through Moxy. Each call passes through
 * the view state, and the method's strategy annotation, or the interface default, decides what
 * happens to it. A call may run only on views attached now, be kept once for the next view, or be
 * replayed to every view that attaches. BaseMapFragment implements it by forwarding most calls to
 * the selected map fragment.
 */
package com.gartebex.ui.common.map

import android.location.Location
import androidx.annotation.ColorInt
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default for methods without their own annotation: a call is kept until one attached view runs
 * it, then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MapContractView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDriverMarker(marker: DriverMarker)
    /**
     * No annotation here, so the interface-level OneExecution strategy applies.
     */
    fun addMarker(marker: DriverMarker)
    /**
     * Unannotated, like moveDriverMarker and removeDriverMarker, so a call made while no view is
     * attached still runs once on the next view that attaches.
     */
    fun clearMarkers()
    /**
     * Skip: runs only on views attached at the time of the call; a view attached later never
     * receives it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideDrivers()
    /**
     * AddToEndSingle: only the latest call of this method is kept and replayed to every view that
     * attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearDriverMarkers()
    /**
     * Skip: a position sent while no view is attached is lost, and the view sees only updates made
     * after it attaches.
     */
    @StateStrategyType(SkipStrategy::class)
    fun updateDriverPosition(id: Int, position: GeoPoint)
    @StateStrategyType(SkipStrategy::class)
    fun showDistanceLine(pinLocation: Location, userLocation: Location, distance: Double)
    fun moveDriverMarker(marker: DriverMarker)
    fun removeDriverMarker(marker: DriverMarker)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUserLocation(location : Location)
    /**
     * The latest value is replayed on reattach; in BaseMapFragment true hides the clickable
     * overlay and false shows it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOverlayClickable(setClickable : Boolean)
    /**
     * One execution only, so a recreated view is not told the map again; BaseMapFragment also
     * ignores a name equal to the current one.
     */
    fun selectMap(mapName : String)
    @StateStrategyType(SkipStrategy::class)
    fun showPositions(listGpsPosition: List<GeoPoint>, zoom: Float)
    @StateStrategyType(SkipStrategy::class)
    fun selectMarker(marker: MapMarker)
    /**
     * Skipped when no view is attached, but BaseMapFragment stores the value and reapplies it in
     * showUserLocation and showLocation.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setRotation(rotation: Float)
    fun setZoom(zoom: Float)
    @StateStrategyType(SkipStrategy::class)
    fun showMarker(marker: MapMarker)
    /**
     * After calls with location A and then B, a view attaching later receives only B.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserLocation(currentLocation : Location)
    @StateStrategyType(SkipStrategy::class)
    fun hideMarker(marker: MapMarker)
    @StateStrategyType(SkipStrategy::class)
    fun removeMarker(marker: MapMarker)
    @StateStrategyType(SkipStrategy::class)
    fun hideMarkers()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLocation(location: Location)
    /**
     * Skip, like removeOverlayMap below: a view attaching after either call does not receive it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showServiceNotSupported()
    @StateStrategyType(SkipStrategy::class)
    fun removeOverlayMap()


    @StateStrategyType(SkipStrategy::class)
    fun showDriver(driver: DriverInfo, needToAnimate: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showDriversRoute(gpsPositionList: List<GeoPoint>, zoom: Float)

    @StateStrategyType(SkipStrategy::class)
    fun hideRoute()

    @StateStrategyType(SkipStrategy::class)
    fun showCustomMarker(customMarkerModel: CustomMarkerModel)

    @StateStrategyType(SkipStrategy::class)
    fun updateCustomMarker(customMarkerModel: CustomMarkerModel)
    /**
     * Replayed on reattach while showDriversRoute is skipped, so a recreated view gets the clear
     * but not a route drawn earlier.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearRoute()

    /**
     * Also replayed after reattach, so a recreated view is reset again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun resetMap()

    fun setMarkersVisible(isVisible: Boolean)
    fun setCurrentLocation(currentLocation : Location)
    /**
     * Default strategy; BaseMapFragment reapplies its stored zoom, which is 8 until setZoom
     * changes it.
     */
    fun refreshZoom()

    @StateStrategyType(SkipStrategy::class)
    fun showDriverAt(@ColorInt color: Int, lineWidth: Float, gpsPosition: GeoPoint)

    @StateStrategyType(SkipStrategy::class)
    fun showPickupPointMarker(pickupPointMarker: MapMarker)
    @StateStrategyType(SkipStrategy::class)
    fun showPickupBubble(pickupPointBubble: PickupPointBubble)
    @StateStrategyType(SkipStrategy::class)
    fun updatePickupBubble(pickupPointBubble: PickupPointBubble)
    @StateStrategyType(SkipStrategy::class)
    fun removePickupBubble(pickupPointBubble: PickupPointBubble)
    @StateStrategyType(SkipStrategy::class)
    fun hidePickupBubble(pickupPointBubble: PickupPointBubble)
}
