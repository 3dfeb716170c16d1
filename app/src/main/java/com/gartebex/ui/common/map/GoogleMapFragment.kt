/*
 * Shows a Google map inside this fragment and draws on it what a map presenter asks for: the
 * user's location with an accuracy circle, selectable and custom markers, numbered markers, route
 * polylines and pickup-point bubbles. onViewCreated requests the map asynchronously. Until
 * onMapReady stores it, googleMap is null and almost every drawing call is skipped through safe
 * calls. Each overlay is kept in a field, list or map keyed by id, so later calls can show, hide,
 * move or remove it. Camera, marker and info-window events are passed back to the presenter. That
 * presenter is fetched from the parent BaseMapFragment on every use.
 */
package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.devs.vectorchildfinder.VectorChildFinder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.gartebex.AppConstants
import com.gartebex.BuildConfig
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.TextMarkerFactory
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.GpsPolyline
import com.gartebex.domain.model.LocationCircleModel
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.MapRectangle
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.common.map.radiusOverlay.MapPresenterBase
import com.gartebex.util.createBubbleBitmap
import com.gartebex.util.decodeBitmap
import com.gartebex.util.dpToPx
import com.gartebex.util.geoPointToLatLng
import com.gartebex.util.locationToLatLng
import com.gartebex.util.createBitmap
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Implements MapContractView on Google Maps. Several contract methods are empty, so calls to them
 * leave the map unchanged.
 */
class GoogleMapFragment : BaseFragment(), MapContractView, OnMapReadyCallback {
    /**
     * The layout must contain the child SupportMapFragment with id googleMapFragment, which
     * onViewCreated looks up.
     */
    private val layoutId = R.layout.fragment_google

    override val layoutResId = layoutId

    /**
     * Set only in onMapReady. Before that it is null, so calls made earlier draw nothing and are
     * not replayed later.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Switches the window to resize mode while paused. It also makes every pickup bubble fully
     * transparent without hiding it, and only showPickupBubble sets the alpha back to 1.
     */
    override fun onPause() {
        super.onPause()
        val window = activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        for (entry in bubbles.entries) {
            entry.value.setAlpha(0f)
        }
    }

    /**
     * Pan mode applies only while the fragment is resumed, and onPause sets resize mode again.
     */
    override fun onResume() {
        super.onResume()
        val window = activity?.window
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * DriverMarker ids mapped to the markers that addMarker created. removeDriverMarker,
     * showDriverMarker and moveDriverMarker read it. A second addMarker with the same id replaces
     * the entry.
     */
    private val customMarkers = HashMap<String, Marker>()

    /**
     * MapMarker ids mapped to the markers that selectMarker created. Each of these markers also
     * carries its id as its title, so onMarkerClick can report it.
     */
    private val driverMarkers = HashMap<Long, Marker>()

    /**
     * Pickup-point ids mapped to bubble markers tagged "bubble". Except in showPickupBubble, a
     * null id is looked up as 0L.
     */
    private val bubbles = HashMap<Long, Marker>()

    /**
     * Screen y of the near-left corner of the visible region. It is captured the first time the
     * map becomes ready.
     */
    private var initialPixelY: Double? = null

    /**
     * Runs from 1 to 0. One animator serves every bubble, and hidePickupBubble points it at one
     * MarkerAnimationListener at a time.
     */
    private val bubbleAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    /**
     * Replaced on every setCurrentLocation call, and dropped by removeOverlayMap.
     */
    private var locationMarker: Marker? = null

    /**
     * Created by the first showDriverAt call and extended by later ones. hideMarkers and
     * clearRoute set it back to null.
     */
    private var routePolyline: Polyline? = null
    private var accuracyCircle: Circle? = null

    /**
     * Value in dp received by setZoom and used as the map's bottom padding.
     */
    private var bottomPadding: Float = 0f

    /**
     * Resolved once, on first use. If the fragment has no context at that moment, the value stays
     * black for the rest of the fragment's life.
     */
    private val greyColor: Int by lazy {
        context?.let { ContextCompat.getColor(it, R.color.colorGrey) } ?: Color.BLACK
    }

    /**
     * Markers from updateDriverPosition. They have no id, so hideMarkers can only remove all of
     * them at once.
     */
    private var numberedMarkers = arrayListOf<Marker>()

    /**
     * getMapAsync leads to onMapReady later. The cast throws if the layout has no child fragment
     * with that id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager.findFragmentById(R.id.googleMapFragment) as SupportMapFragment
        childFragmentManager.findFragmentById(R.id.googleMapFragment)?.view
        mapFragment.getMapAsync(this)
    }

    /**
     * Evaluated on every access, so each use calls createPresenter() on the parent again. The
     * parent must be a BaseMapFragment, or the cast throws.
     */
    private val presenter: MapPresenterBase
        get() = (parentFragment as BaseMapFragment<*, *>).createPresenter()

    /**
     * The map is stored before anything else. presenter.refresh() runs last, so the view calls it
     * triggers can already see a non-null googleMap.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        googleMap.getUiSettings().setMapToolbarEnabled(false)
        googleMap.getUiSettings().setRotateGesturesEnabled(false)
        googleMap.getUiSettings().setCompassEnabled(false)

        googleMap.setOnMapLoadedCallback(MapStyleListener(googleMap))

        // Only the first onMapReady captures this value. Later calls keep it.
        if (initialPixelY == null) {
            initialPixelY = googleMap.getProjection().toScreenLocation(googleMap.getProjection().getVisibleRegion().nearLeft).y.toDouble()
        }

        googleMap.setOnCameraMoveListener(cameraMovedListener)
        googleMap.setOnCameraIdleListener(cameraStoppedListener)
        googleMap.setOnCameraMoveStartedListener(cameraMoveStartedListener)

        // Info-window clicks and marker clicks go to methods found only on MapPresenter, so here
        // the presenter must be a MapPresenter.
        googleMap.setOnInfoWindowClickListener { (presenter as MapPresenter<*>).infoWindowClicked() }
        googleMap.setOnMarkerClickListener { onMarkerClick(it) }

        presenter.refresh()
    }

    /**
     * The three camera listeners are built once, when the fragment is created. Each one only
     * forwards to the method it calls.
     */
    private val cameraMovedListener = GoogleMap.OnCameraMoveListener { onCameraMoved() }

    private val cameraStoppedListener = GoogleMap.OnCameraIdleListener { onCameraStopped() }

    private val cameraMoveStartedListener = GoogleMap.OnCameraMoveStartedListener { onCameraAction(it) }

    /**
     * Screen x of the camera target. Returns null without a map, and callers then use 0.
     */
    private fun getCameraPixelX(): Int? {
        val location = googleMap?.getCameraPosition()?.target ?: LatLng(0.0, 0.0)

        return googleMap?.getProjection()?.toScreenLocation(location)?.x
    }

    /**
     * Screen y of the camera target, with the same null case as getCameraPixelX.
     */
    private fun getCameraPixelY(): Int? {
        val location = googleMap?.getCameraPosition()?.target ?: LatLng(0.0, 0.0)

        return googleMap?.getProjection()?.toScreenLocation(location)?.y
    }

    /**
     * MapRectangle receives the corners in this order: northeast latitude, northeast longitude,
     * southwest latitude, southwest longitude. Returns null without a map.
     */
    private fun getVisibleBounds(): MapRectangle? {
        val bounds = googleMap?.getProjection()?.getVisibleRegion()?.latLngBounds ?: return null

        return MapRectangle(bounds.northeast.latitude, bounds.northeast.longitude, bounds.southwest.latitude, bounds.southwest.longitude)
    }

    /**
     * Without a map this gives a Location at latitude 0 and longitude 0.
     */
    private fun getCameraLocation(): Location {
        val location = googleMap?.getCameraPosition()?.target ?: LatLng(0.0, 0.0)

        return Location("defaultMap").apply {
            latitude = location.latitude
            longitude = location.longitude
        }
    }

    /**
     * Every non-null marker click returns true, which tells GoogleMap that the event was handled,
     * so its default centering and info window do not happen.
     */
    private fun onMarkerClick(marker: Marker?): Boolean {

        if (marker == null) return false

        // Only markers added by updatePickupBubble carry the "bubble" tag. A null getTitle() reaches the
        // presenter as an empty string.
        val isBubble = marker.getTag()?.toString() == "bubble"

        if (isBubble) {
            (presenter as MapPresenter<*>).onBubbleClick(marker.getTitle() ?: "")
        } else {
            (presenter as MapPresenter<*>).onMarkerClick(marker.getTitle() ?: "")
        }

        return true
    }

    /**
     * The presenter is not told why the camera started moving.
     */
    private fun onCameraAction(reason: Int) = presenter.cameraMoveStarted()

    /**
     * Runs on every camera frame. The order is zoom ratio, current location, bubble layout from
     * the camera's pixel position, then visible part. There is no map, nothing is reported.
     */
    private fun onCameraMoved() {
        val currentZoom = googleMap?.getCameraPosition()?.zoom ?: return

        getZoomFraction(currentZoom)?.let { (presenter as MapPresenter<*>).onZoomRatioChanged(it) }

        presenter.updateCurrentLocation(getCameraLocation(), getVisibleBounds())
        presenter.bubblesLayoutChanged(getCameraPixelX() ?: 0, getCameraPixelY() ?: 0)
        presenter.updateVisiblePartLocation(getCameraLocation(), getVisibleBounds())
    }

    /**
     * Reports the final zoom ratio once the camera stops, then calls zoomChanged.
     */
    private fun onCameraStopped() {
        googleMap?.getCameraPosition()?.zoom?.let { zoom ->
            getZoomFraction(zoom)?.let { (presenter as MapPresenter<*>).onZoomRatioChanged(it) }
        }

        (presenter as MapPresenter<*>).zoomChanged()
    }

    @StateStrategyType(SkipStrategy::class)
    override fun showServiceNotSupported() {

    }

    /**
     * The argument is used as the bottom padding in dp, with a fixed top padding of 48dp. Padding
     * moves the camera target on screen, so the bubble layout is reported again.
     */
    override fun setZoom(maxZoom: Float) {
        bottomPadding = maxZoom

        googleMap?.setPadding(0, resources.dpToPx(48f).toInt(), 0, resources.dpToPx(bottomPadding).toInt())

        presenter.bubblesLayoutChanged(getCameraPixelX() ?: 0, getCameraPixelY() ?: 0)
    }

    override fun setOverlayClickable(clickable: Boolean) {

    }

    /**
     * Moves the existing marker. The setCurrentLocation call that follows then removes that marker
     * and adds a new one at the same position.
     */
    override fun setUserLocation(currentLocation: Location) {
        locationMarker?.setPosition(locationToLatLng(currentLocation))

        setCurrentLocation(currentLocation)
    }

    /**
     * Redraws the location overlay from scratch. The old circle and marker are removed first, so
     * at most one pair is on the map.
     */
    override fun setCurrentLocation(currentLocation: Location) {
        val locationModel = LocationCircleModel(
            currentLocation,
            R.color.bg_circle_radius_stroke,
            R.color.bg_circle_radius_fill,
            1f,
            R.drawable.marker_location_cicrle
        )

        accuracyCircle?.remove()
        locationMarker?.remove()

        // Location reports 0 accuracy when it has none. In that case only the marker is drawn,
        // without a circle.
        if (locationModel.location.accuracy > 0) {
            accuracyCircle = googleMap?.addCircle(
                CircleOptions().apply {
                    center(locationToLatLng(locationModel.location))
                    // The circle radius is in meters. For example, an accuracy of 25 gives a
                    // circle with a 25 m radius.
                    radius(locationModel.location.accuracy.toDouble())
                    strokeWidth(locationModel.strokeWidth)
                    // requireContext throws if the fragment is not attached. This can only happen
                    // once a map exists.
                    strokeColor(ContextCompat.getColor(requireContext(), locationModel.strokeColor))
                    fillColor(ContextCompat.getColor(requireContext(), locationModel.fillColor))
                }
            )
        }

        locationMarker = googleMap?.addMarker(
            MarkerOptions()
                .apply {
                    position(locationToLatLng(locationModel.location))
                    // Without a context, or if the drawable cannot be turned into a bitmap, the
                    // marker keeps the default icon and anchor.
                    context?.apply {
                        val markerIcon = ContextCompat.getDrawable(this, locationModel.iconRes)?.createBitmap(null, null)
                        if (markerIcon != null) {
                            icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                            anchor(0.5f, 0.5f)
                        }
                    }
                })
    }

    override fun setRotation(rotation: Float) {

    }

    @StateStrategyType(SkipStrategy::class)
    override fun hideDrivers() {

    }

    @StateStrategyType(SkipStrategy::class)
    override fun showDriver(driver: DriverInfo, needToAnimate: Boolean) {

    }

    override fun clearDriverMarkers() {
    }

    /**
     * Removes the marker from the map and also drops it from customMarkers.
     */
    override fun removeDriverMarker(marker: DriverMarker) {
        customMarkers.get(marker.id)?.remove()
        customMarkers.remove(marker.id)
    }

    /**
     * Creates the marker through selectMarker only if no marker exists for that id. If
     * selectMarker added nothing (no map or no position), there is nothing to make visible.
     */
    override fun showMarker(marker: MapMarker) {

        if (driverMarkers[marker.id] == null)
            selectMarker(marker)
        driverMarkers[marker.id]?.setVisible(true)
    }

    /**
     * Builds the icon by loading the vector resource into a throwaway ImageView and recolouring
     * its path named "strokeColor". The drawable is then drawn onto a bitmap at its intrinsic
     * size.
     */
    override fun selectMarker(marker: MapMarker) {

        val position = marker.position

        val map = googleMap
        if (map != null && position != null) {

            val selectedMarkerOptions = MarkerOptions()

            val context = requireContext()
            val iconRes = marker.iconRes
            val color = marker.strokeColor
            val imageView = ImageView(context)
            val pathFinder = VectorChildFinder(context, iconRes, imageView)
            // With a null strokeColor the vector keeps the colours from its resource.
            if (color != null) {
                pathFinder.findPathByName("strokeColor").setFillColor(color)
            }

            val drawable = imageView.drawable
            val icon = if (drawable == null) {
                null
            } else {
                val height = drawable.intrinsicHeight
                val width = drawable.intrinsicWidth
                drawable.setBounds(0, 0, width, height)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                drawable.draw(Canvas(bitmap))
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
            selectedMarkerOptions.icon(icon)

            with(selectedMarkerOptions) {
                this.position(LatLng(position.latitude, position.longitude))
                anchor(0.5f, 0.5f)
                // onMarkerClick sends this title back to the presenter as the marker's id.
                title(marker.id.toString())
            }

            // The new marker replaces any earlier entry for this id in driverMarkers.
            map.addMarker(selectedMarkerOptions)?.let { addedMarker ->
                driverMarkers.set(marker.id, addedMarker)
            }
        }
    }

    /**
     * Removes the marker for good. removeMarker only hides it, so showMarker can show it again.
     */
    override fun hideMarker(marker: MapMarker) {
        driverMarkers[marker.id]?.remove()
        driverMarkers.remove(marker.id)
    }

    /**
     * googleMap.clear() takes every marker, circle and polyline off the map. Only driverMarkers,
     * bubbles, routePolyline and accuracyCircle are reset here. customMarkers, numberedMarkers and
     * locationMarker keep their entries.
     */
    override fun clearRoute() {
        driverMarkers.clear()
        bubbles.clear()
        // The references are dropped after clear() is called on the map, so later calls create a new
        // circle and polyline.
        routePolyline = null
        accuracyCircle = null
        googleMap?.clear()
    }

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setMarkersVisible(show: Boolean) {
    }

    /**
     * Each call adds another grey polyline. It is not stored, so only googleMap.clear() in
     * clearRoute removes it. The width is converted from dp to pixels.
     */
    override fun showPositions(listGpsPosition: List<GeoPoint>, mapPolylineWidth: Float) {
        val polyline = GpsPolyline(greyColor, resources.dpToPx(mapPolylineWidth).toFloat(), listGpsPosition)

        googleMap?.addPolyline(
            PolylineOptions().apply {
                this.color(polyline.color)
                width(polyline.width)
                addAll(polyline.points.map { geoPointToLatLng(it) })
            }
        )
    }

    /**
     * Only hides the marker. It stays in driverMarkers.
     */
    override fun removeMarker(marker: MapMarker) {
        driverMarkers[marker.id]?.setVisible(false)
    }

    /**
     * Removes the location marker and the accuracy circle. A later setCurrentLocation draws them
     * again.
     */
    override fun removeOverlayMap() {
        locationMarker?.remove()
        accuracyCircle?.remove()
        accuracyCircle = null
        locationMarker = null
    }

    /**
     * Hides the custom marker stored under this id.
     */
    override fun showDriverMarker(marker: DriverMarker) {
        customMarkers[marker.id]?.setVisible(false)
    }

    /**
     * Moves the camera out by one zoom level, with no animation.
     */
    override fun refreshZoom() {
        googleMap?.moveCamera(CameraUpdateFactory.zoomOut())
    }

    /**
     * Makes the custom marker stored under this id visible again.
     */
    override fun moveDriverMarker(marker: DriverMarker) {
        customMarkers[marker.id]?.setVisible(true)
    }

    /**
     * The camera is moved before the bounds are read, so getVisibleBounds() already describes the
     * new view. updateCurrentLocation receives the location passed in, while
     * updateVisiblePartLocation receives the camera target.
     */
    override fun showLocation(location: Location) {
        val map = googleMap ?: return

        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                locationToLatLng(location), AppConstants.locationZoom.toFloat()
            )
        )

        setCurrentLocation(location)

        (presenter as MapPresenter<*>).onMapCentered()

        presenter.updateCurrentLocation(location, getVisibleBounds())
        presenter.updateVisiblePartLocation(getCameraLocation(), getVisibleBounds())
    }

    private fun getZoomFraction(zoom: Float): Double? {
        val maxZoom = googleMap?.getMaxZoomLevel() ?: return null

        // Example: 10 over a getMaxZoomLevel() of 20 gives 0.5. Returns null while there is no map.
        val fraction = zoom / maxZoom

        return fraction.toDouble()
    }

    /**
     * The label is one-based: displayIndex 0 is drawn as "1". The marker is centered on the
     * position and added to numberedMarkers instead of a keyed map.
     */
    override fun updateDriverPosition(displayIndex: Int, position: GeoPoint) {
        val marker = DriverMarker(
            TextMarkerFactory.createBitmap((displayIndex + 1).toString(), resources.dpToPx(16f).toInt(), context),
            0.5F,
            0.5F,
            position.toString(),
            position
        )

        googleMap?.apply {
            addMarker(
                MarkerOptions()
                    .apply {
                        icon(BitmapDescriptorFactory.fromBitmap(marker.bitmap))
                        anchor(marker.anchorX, marker.anchorY)
                        this.position(LatLng(marker.position.latitude, marker.position.longitude))
                    }
            )?.let { m ->
                numberedMarkers.add(m)
            }
        }
    }

    /**
     * Removes every numbered marker and the route polyline built by showDriverAt.
     */
    override fun hideMarkers() {
        numberedMarkers.forEach {
            it.remove()
        }
        numberedMarkers.clear()

        routePolyline?.remove()
        routePolyline = null
    }

    override fun selectMap(mapName: String) {

    }

    /**
     * Same effect as clearRoute.
     */
    override fun resetMap() {
        clearRoute()
    }

    /**
     * animateCamera runs for 400 ms with no callback, so the presenter is notified right away,
     * before the animation ends. Nothing happens if the marker has no position.
     */
    override fun showPickupPointMarker(pickupPointMarker: MapMarker) {
        pickupPointMarker.position?.let { point ->
            googleMap?.animateCamera(CameraUpdateFactory.newLatLng(geoPointToLatLng(point)), 400, null)
            (presenter as MapPresenter<*>).mapMovedToPickupMarker(pickupPointMarker)
        }
    }

    /**
     * The icon comes from the resource and is centered. The id is the position's string, so two
     * markers at the same position share one entry in customMarkers.
     */
    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) {
        addMarker(
            DriverMarker(
                resources.decodeBitmap(customMarkerModel.iconRes),
                0.5F,
                0.5F,
                customMarkerModel.position.toString(),
                customMarkerModel.position
            )
        )
    }

    /**
     * Works the same way as showCustomMarker: it adds a new marker through addMarker and does not
     * change the stored one.
     */
    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) {
        addMarker(
            DriverMarker(
                resources.decodeBitmap(customMarkerModel.iconRes),
                0.5F,
                0.5F,
                customMarkerModel.position.toString(),
                customMarkerModel.position
            )
        )
    }

    /**
     * Moves the camera to the location, redraws the location overlay and notifies the presenter.
     */
    override fun showUserLocation(location: Location) {
        showLocation(location)
    }

    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) {
        // The animator is shared by all bubbles, so it is cancelled before this bubble is restored
        // to setAlpha(1f).
        val pickupId = pickupPointBubble.pickupPoint.id ?: return

        bubbles[pickupId]?.let {
            bubbleAnimator.cancel()
            it.setAlpha(1f)
            it.setVisible(true)
        }
    }

    /**
     * Cancelling the shared animator also stops a fade running on any other bubble. The entry is
     * removed even if no marker was stored.
     */
    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) {
        val pickupId = pickupPointBubble.pickupPoint.id ?: 0L

        bubbles[pickupId]?.let {
            bubbleAnimator.cancel()
            it.remove()
        }

        bubbles.remove(pickupId)
    }

    /**
     * Running start() again restarts the shared animator. removeAllUpdateListeners first detaches
     * the previous bubble's listener, so only the latest bubble hidden here receives updates.
     */
    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) {
        val pickupId = pickupPointBubble.pickupPoint.id ?: 0L

        bubbles[pickupId]?.let {
            bubbleAnimator.apply {
                duration = 300
                removeAllUpdateListeners()
                addUpdateListener(MarkerAnimationListener(it))
            }.start()
        }
    }

    /**
     * A bubble is built once per pickup id. Later calls with the same id keep the existing marker
     * and bitmap. Nothing is created without a map, a context or a pickup position.
     */
    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) {
        val map = googleMap ?: return
        val context = context ?: return
        val pickupId = pickupPointBubble.pickupPoint.id ?: 0L

        if (!bubbles.containsKey(pickupId)) {

            pickupPointBubble.pickupPoint.position?.let { point ->
                val bitmap = context.createBubbleBitmap(pickupPointBubble)

                map.addMarker(MarkerOptions()
                    .apply {
                        icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        position(LatLng(point.latitude, point.longitude))
                        // New bubbles start hidden, and showPickupBubble reveals them.
                        visible(false)
                        // A vertical anchor of -0.1 puts the geographic point 10% of the bitmap's
                        // height above the bitmap's top edge. The bubble is therefore drawn just
                        // below the point.
                        anchor(0.5f, -0.1f)
                        title(pickupId.toString())
                    }
                )?.let {
                    // The "bubble" tag is what onMarkerClick uses to send this click to
                    // onBubbleClick.
                    it.setTag("bubble")

                    bubbles[pickupId] = it
                }
            }
        }
    }

    override fun showDriverAt(@ColorInt color: Int, width: Float, gpsPosition: GeoPoint) {
        // The polyline is created on the first call and reused afterwards. Each call appends one
        // point to the list from getPoints() and passes the whole list back through setPoints.
        if (routePolyline == null) {
            routePolyline =
                googleMap?.addPolyline(
                    PolylineOptions()
                        .apply {
                            this.color(color)
                            width(width)
                        }
                )
        }

        routePolyline?.getPoints()?.apply {
            val mapPoint = geoPointToLatLng(gpsPosition)
            add(mapPoint)
            routePolyline?.setPoints(this)
        }

    }

    /**
     * When the estimate is 0, the zoom factor is the ratio AppConstants.distanceLineZoom /
     * BuildConfig.MAX_ZOOM_LEVEL_OSM. The camera centres on the pin, while the location overlay is
     * drawn at userLocation.
     */
    override fun showDistanceLine(pinLocation: Location, userLocation: Location, estimate: Double) {
        val map = googleMap ?: return

        val zoom = if (estimate == 0.0) scaleToZoom(AppConstants.distanceLineZoom / BuildConfig.MAX_ZOOM_LEVEL_OSM)
        else scaleToZoom(estimate)

        val finalZoom = zoom?.let { newZoom ->
            val corrected = newZoom * 0.95f

            googleMap?.let {
                // Keeps the zoom inside the map's limits. For example, a corrected value of 1.5
                // with a minimum of 2 becomes 2.
                when {
                    corrected < it.getMinZoomLevel() -> it.getMinZoomLevel()
                    corrected > it.getMaxZoomLevel() -> it.getMaxZoomLevel()
                    else -> corrected
                }
            }
        }

        finalZoom?.let {
            map.moveCamera(
                CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
                    .apply {
                        target(locationToLatLng(pinLocation))
                        zoom(it)
                    }.build())
            )
        }

        setCurrentLocation(userLocation)

        (presenter as MapPresenter<*>).onMapCentered()

        // The presenter receives the pin location, not the user's location.
        presenter.updateCurrentLocation(pinLocation, getVisibleBounds())
    }

    private fun scaleToZoom(zoomFactor: Double): Float? {
        val map = googleMap ?: return null

        // Scales the whole min..max zoom span rather than offsetting from the min. Example: max 21, min 2,
        // factor 0.5 gives 9.5, which showDistanceLine then turns into 9.025 and clamps to [min,
        // max].
        return (map.getMaxZoomLevel() - map.getMinZoomLevel()) * zoomFactor.toFloat()
    }

    /**
     * Stores the new marker under marker.id and replaces any earlier entry for that id.
     */
    override fun addMarker(marker: DriverMarker) {

        googleMap?.apply {
            addMarker(
                MarkerOptions()
                    .apply {
                        icon(BitmapDescriptorFactory.fromBitmap(marker.bitmap))
                        anchor(marker.anchorX, marker.anchorY)
                        position(LatLng(marker.position.latitude, marker.position.longitude))
                    }
            )?.let { m ->
                customMarkers[marker.id] = m
            }
        }
    }

    /**
     * Moves the camera in by one zoom level, with no animation.
     */
    override fun clearMarkers() {
        googleMap?.moveCamera(CameraUpdateFactory.zoomIn())
    }

    /**
     * The bounds are fitted into the full screen width and a height equal to the screen height
     * minus the line width in pixels. For example, 2000 px high with a width of 8 px gives 1992.
     * The padding argument is 0.
     */
    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, mapPolylineWidth: Float) {

        val metrics = resources.displayMetrics

        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val padding = height - resources.dpToPx(mapPolylineWidth).toInt()

        // An empty list returns before the camera moves.
        if (gpsPositionList.isEmpty()) return

        val builder = LatLngBounds.Builder()

        gpsPositionList.forEach {
            builder.include(LatLng(it.latitude, it.longitude))
        }

        val bounds = builder.build()

        // The first moveCamera is followed by three fitting moves inside computeBoundsZoom and
        // then a final move. Only the last one decides what is shown.
        googleMap?.let { map ->

            map.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    width,
                    padding,
                    0
                )
            )

            // Adds 0.2 to the fitted value. If that passes getMaxZoomLevel(), the upper limit used by the clamp
            // in showDistanceLine, the route is shown through showLocation at its center instead.
            if ((computeBoundsZoom(bounds) + 0.2f) > map.getMaxZoomLevel()) {
                // The provider name is empty. showLocation uses only the latitude and longitude.
                Location("")
                    .apply {
                        latitude = bounds.getCenter().latitude
                        longitude = bounds.getCenter().longitude
                    }
                    .let { showLocation(it) }
            } else {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        bounds.getCenter(),
                        computeBoundsZoom(bounds) + 0.2f
                    )
                )
            }
        }
    }

    // Fits the diagonal, north-south and east-west spans; when the last two differ strongly, the east-west zoom wins.
    private fun computeBoundsZoom(bounds: LatLngBounds): Float {
        // Each of the three fits moves the camera as a side effect.
        val diagonalZoom = fitZoomForBounds(LatLngBounds.Builder()
            .include(offsetCorner(bounds, 225.0))
            .include(offsetCorner(bounds, 45.0))
            .build())

        val verticalZoom = fitZoomForBounds(LatLngBounds.Builder()
            .include(offsetCorner(bounds, 0.0))
            .include(offsetCorner(bounds, 180.0))
            .build())

        val horizontalZoom = fitZoomForBounds(LatLngBounds.Builder()
            .include(offsetCorner(bounds, 270.0))
            .include(offsetCorner(bounds, 90.0))
            .build())

        // Example: vertical 8 and horizontal 14 give 14 / 8 = 1.75, so the horizontal zoom 14 is
        // used. Vertical 10 and horizontal 12 give 1.2, so the diagonal zoom is used. With float
        // division, a zero minimum gives Infinity and picks horizontal, while two zeros give NaN
        // and fall back to diagonal.
        return if (Math.max(verticalZoom, horizontalZoom) / Math.min(verticalZoom, horizontalZoom) >= 1.7) {
            horizontalZoom
        } else {
            diagonalZoom
        }
    }

    // Point reached from the bounds' center along the given bearing, at sqrt(2) times the diagonal length.
    private fun offsetCorner(bounds: LatLngBounds, bearingDegrees: Double): LatLng {
        // The corner-to-corner distance is scaled by sqrt(2) and then divided by a constant, and
        // the trigonometry below treats the result as an angular distance in radians. The steps
        // that follow are the spherical destination-point formula: they give the point at that
        // angle from getCenter() along the given bearing.
        return Location("northeast")
            .apply {
                latitude = bounds.northeast.latitude
                longitude = bounds.northeast.longitude
            }
            .distanceTo(
                Location("southeast")
                    .apply {
                        latitude = bounds.southwest.latitude
                        longitude = bounds.southwest.longitude
                    }
            )
            .times(Math.sqrt(2.0))
            .div(6371009)
            .let { distance ->
                val bearing = Math.toRadians(bearingDegrees)
                val latRad = Math.toRadians(bounds.getCenter().latitude)
                val lngRad = Math.toRadians(bounds.getCenter().longitude)

                val cosDistance = Math.cos(distance)
                val sinLat = Math.sin(latRad)
                val sinDistanceCosLat = Math.sin(distance) * Math.cos(latRad)
                // This is the sine of the destination latitude. asin later turns it back into
                // degrees.
                val sinLat2 = Math.cos(bearing) * sinDistanceCosLat + cosDistance * sinLat
                val lng2 = lngRad + Math.atan2(
                    Math.sin(bearing) * sinDistanceCosLat,
                    cosDistance - sinLat * sinLat2
                )

                // lng2 is not wrapped here and can leave the range of -180 to 180. LatLng
                // normalises the longitude and clamps the latitude.
                LatLng(Math.toDegrees(Math.asin(sinLat2)), Math.toDegrees(lng2))
            }
    }

    /**
     * Passes a bounds update with zero padding to moveCamera() and then reads getCameraPosition().zoom back. The result
     * therefore depends on moveCamera() taking effect before getCameraPosition() is read. computeBoundsZoom calls this
     * three times in a row. Returns 0.2f when there is no map.
     */
    private fun fitZoomForBounds(bounds: LatLngBounds): Float {

        return googleMap?.let { map ->

            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))

            map.getCameraPosition().zoom
        }
                ?: 0.2f
    }

    @StateStrategyType(SkipStrategy::class)
    fun showDriverArrived() {

    }

    @StateStrategyType(SkipStrategy::class)
    override fun hideRoute() {
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
