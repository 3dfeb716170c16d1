/*
 * Hosts one swappable map child fragment (Google or OSM, chosen by selectMap) and an overlay
 * layout, and forwards every MapContractView call to whichever map child currently sits in the map
 * container. Rotation, zoom and the user location are remembered here so they can be re-sent to
 * the map later, for example by showLocation or refreshZoom. The root view is inflated once and
 * cached. onDestroyView detaches it from its parent so the next onCreateView can return the same
 * view. When no map child is attached, the forwarding calls do nothing.
 */
package com.gartebex.ui.common.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.util.hide
import com.gartebex.util.show
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.common.map.radiusOverlay.LocationMapProvider
import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneFragment

// Базовый класс для фрагментов с картами (Google или OSM)
abstract class BaseMapFragment<V: MapContractView, T: MapPresenter<V>> : BaseFragment(),
    MapContractView, LocationMapProvider {

    /**
     * Cached across view recreation; only the first onCreateView inflates it.
     */
    private var rootView: View? = null
    /**
     * Inflated from layoutResId into the overlay container. showServiceNotSupported hides it and
     * removeOverlayMap shows it again.
     */
    private var overlayView: View? = null
    private val mapContainerId = R.id.fragmentBaseMapLayoutMapContainer
    private val overlayContainerId = R.id.fragmentBaseMapLayoutMapOverlayMapContainer
    /**
     * Last location from setUserLocation or setCurrentLocation; re-sent to the map after
     * showUserLocation and showLocation.
     */
    private var currentLocation: Location? = null
    /**
     * Starts empty so the first selectMap call with any name attaches a map.
     */
    private var currentMapName = ""
    private var rotation = 0F
    /**
     * Remembered so refreshZoom can re-send it; 8 is also the zoom forced by
     * showServiceNotSupported.
     */
    private var zoom = 8F
    /**
     * Lazy, so each map fragment is built at most once per host and reused when selectMap switches
     * back to it.
     */
    private val googleMapFragment: GoogleMapFragment by lazy { GoogleMapFragment() }
    private val osmMapFragment: OsmMapFragment by lazy { OsmMapFragment() }

    /**
     * Null when the container is empty or holds a fragment that is not a MapContractView; every
     * forwarding method below then does nothing. Because commit() only schedules a transaction, a
     * lookup right after selectMap can still see the previous child.
     */
    private fun findMapFragment(): MapContractView? {
        val fragment = childFragmentManager.findFragmentById(mapContainerId)
        return fragment as? MapContractView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the localized point_to_maps text to the presenter returned by createPresenter
        // before any view exists.
        createPresenter().setPointToMapsText(getString(R.string.point_to_maps))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the cached root keeps the map child and overlay across view recreation.
        // onDestroyView must detach it first, since a view that still has a parent cannot be added
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_map, container, false)
            val overlayContainer: ViewGroup? = rootView?.findViewById(overlayContainerId)
            // The container is passed only for layout params (attach is false), and the view is
            // then added explicitly.
            overlayView = inflater.inflate(layoutResId, overlayContainer, false)
            overlayContainer?.addView(overlayView)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the cached root from its container so the next onCreateView can return it.
        val parent = view?.parent as ViewGroup?
        parent?.removeView(view)
    }

    override fun setOverlayClickable(setClickable: Boolean) {
        // Inverted: true hides the clickable overlay view and false shows it.
        if (setClickable) {
            requireView().findViewById<View>(R.id.fragmentBaseMapLayoutClickableOverlay)
                .hide()
        } else {
            requireView().findViewById<View>(R.id.fragmentBaseMapLayoutClickableOverlay)
                .show()
        }
    }

    abstract fun createPresenter() : T

    override fun provideLocationMap(): MapContractView? = findMapFragment()

    override fun showUserLocation(location: Location) {
        // Re-applies the stored rotation before moving to the location, then re-sends the
        // remembered user location if one was set.
        setRotation(rotation)
        findMapFragment()?.showUserLocation(location)
        if (currentLocation != null){
            findMapFragment()?.setUserLocation(currentLocation!!)
        }
    }

    override fun setRotation(rotation: Float) {
        this.rotation = rotation
        findMapFragment()?.setRotation(this.rotation)
    }

    override fun setZoom(zoom: Float) {
        this.zoom = zoom
        findMapFragment()?.setZoom(zoom)
    }

    override fun showMarker(marker: MapMarker) {
        findMapFragment()?.showMarker(marker)
    }

    override fun showPositions(listGpsPosition: List<GeoPoint>, zoom: Float) {
        findMapFragment()?.showPositions(listGpsPosition, zoom)
    }

    override fun showLocation(location: Location) {
        setRotation(rotation)
        findMapFragment()?.showLocation(location)
        if (currentLocation != null){
            findMapFragment()?.setUserLocation(currentLocation!!)
        }
    }

    override fun removeOverlayMap() {
        // Removes the fragment that showServiceNotSupported placed in the overlay container, if
        // any, and shows the overlay view that was hidden there.
        childFragmentManager.findFragmentById(overlayContainerId)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
        overlayView?.show()
    }

    override fun hideDrivers() {
        findMapFragment()?.hideDrivers()
    }

    override fun setUserLocation(currentLocation: Location) {
        this.currentLocation = currentLocation
        findMapFragment()?.setUserLocation(currentLocation)
    }

    override fun showServiceNotSupported() {
        val serviceNotSupportedFragment = NoServiceZoneFragment()
        overlayView?.hide()
        // Stores 8 as the zoom, so a later refreshZoom keeps 8 until setZoom changes it.
        setZoom(8F)
        // replace only swaps fragments in the container, so the plain overlayView stays in it,
        // hidden, until removeOverlayMap.
        childFragmentManager.beginTransaction().replace(R.id.fragmentBaseMapLayoutMapOverlayMapContainer, serviceNotSupportedFragment).commit()
    }

    override fun showDriver(driver: DriverInfo, needToAnimate: Boolean) {
        // The car icon is decoded and rotated on every call. createBitmap with a rotation matrix
        // returns the rotated bounds, so an angle of 90 on a 40x20 icon gives a 20x40 bitmap.
        val src = BitmapFactory.decodeResource(resources, R.drawable.car_icon)
        val angle = driver.angle.toFloat()
        val matrix = Matrix().apply { postRotate(angle) }
        val bmp = Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        val marker = DriverMarker(
            bmp,
            0.5f,
            0.5f,
            driver.id.toString(),
            driver.position,
            driver.angle
        )
        // The marker, whose id is driver.id as text, is added to the map before the presenter is
        // asked to animate or place it.
        addMarker(marker)
        if (needToAnimate) {
            // createPresenter is called again here; which presenter instance this reaches depends
            // on the subclass implementation.
            createPresenter().animateDriverMarker(marker)
        } else {
            createPresenter().placeDriverMarker(marker)
        }
    }

    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) {
        findMapFragment()?.updateCustomMarker(customMarkerModel)
    }

    override fun updateDriverPosition(id: Int, position: GeoPoint) {
        findMapFragment()?.updateDriverPosition(id, position)
    }

    override fun showDriverMarker(marker: DriverMarker) {
        findMapFragment()?.showDriverMarker(marker)
    }

    override fun addMarker(marker: DriverMarker) {
        findMapFragment()?.addMarker(marker)
    }

    override fun clearMarkers() {
        findMapFragment()?.clearMarkers()
    }

    override fun clearDriverMarkers() {
        findMapFragment()?.clearDriverMarkers()
    }

    override fun showDriverAt(color: Int, lineWidth: Float, gpsPosition: GeoPoint) {
        findMapFragment()?.showDriverAt(color, lineWidth, gpsPosition)
    }

    override fun moveDriverMarker(marker: DriverMarker) {
        findMapFragment()?.moveDriverMarker(marker)
    }

    override fun removeDriverMarker(marker: DriverMarker) {
        findMapFragment()?.removeDriverMarker(marker)
    }

    override fun setMarkersVisible(isVisible: Boolean) {
        findMapFragment()?.setMarkersVisible(isVisible)
    }

    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) {
        findMapFragment()?.showCustomMarker(customMarkerModel)
    }

    override fun hideMarkers() {
        findMapFragment()?.hideMarkers()
    }

    override fun hideMarker(marker: MapMarker) {
        findMapFragment()?.hideMarker(marker)
    }

    override fun removeMarker(marker: MapMarker) {
        findMapFragment()?.removeMarker(marker)
    }

    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, zoom: Float) {
        findMapFragment()?.showDriversRoute(gpsPositionList, zoom)
    }

    override fun hideRoute() {
        findMapFragment()?.hideRoute()
    }

    override fun clearRoute() {
        findMapFragment()?.clearRoute()
    }

    override fun selectMarker(marker: MapMarker) {
        findMapFragment()?.selectMarker(marker)
    }

    override fun selectMap(mapName: String) {
        // Selecting the same name again does nothing, so the current map child is not replaced.
        if (currentMapName == mapName) {
            return
        }
        currentMapName = mapName
        // Only the exact string "google" selects the Google map; any other name, including an
        // empty one, selects OSM.
        val mapFragment: BaseFragment = if (mapName == "google") {
            googleMapFragment
        } else {
            osmMapFragment
        }
        childFragmentManager.beginTransaction().replace(mapContainerId, mapFragment).commit()
    }

    override fun setCurrentLocation(currentLocation: Location) {
        // Writes the same field as setUserLocation, so whichever of the two runs last decides what
        // showLocation re-sends.
        this.currentLocation = currentLocation
        findMapFragment()?.setCurrentLocation(currentLocation)
    }

    override fun refreshZoom() {
        // Re-sends the remembered zoom to the current map child.
        setZoom(zoom)
    }

    override fun showPickupPointMarker(pickupPointMarker: MapMarker) {
        findMapFragment()?.showPickupPointMarker(pickupPointMarker)
    }

    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) {
        findMapFragment()?.showPickupBubble(pickupPointBubble)
    }

    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) {
        findMapFragment()?.removePickupBubble(pickupPointBubble)
    }

    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) {
        findMapFragment()?.updatePickupBubble(pickupPointBubble)
    }

    override fun showDistanceLine(pinLocation: Location, userLocation: Location, distance: Double) {
        findMapFragment()?.showDistanceLine(pinLocation, userLocation, distance)
    }

    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) {
        findMapFragment()?.hidePickupBubble(pickupPointBubble)
    }

    override fun resetMap() {
        findMapFragment()?.resetMap()
    }
}
