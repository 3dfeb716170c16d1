/*
 * Shows an osmdroid MapView and carries out the MapContractView calls by adding, hiding and
 * removing overlays: the user location circle, driver and custom markers, numbered position
 * markers, pickup markers, pickup bubbles and track polylines. Markers are kept in maps keyed by
 * id, so later calls can show, hide or remove the same overlay, and every map access looks the
 * view up again through requireView() or view. Camera events flow the other way: two MapListeners
 * registered in onResume and removed in onPause report zoom, scroll, center, viewport and user
 * moves to a presenter taken from the parent BaseMapFragment. Several calls (getCenterLocation,
 * showLocation, showPickupPointMarker) treat the visible center as lying above the bottom offset
 * stored in bubbleOffset by setZoom. onViewCreated must run first, because it sets the tile
 * provider, zoom and mapController and starts the layout listener that fills mapWidth and
 * mapHeight.
 */
package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.gartebex.BuildConfig
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.MarkerIconFactory
import com.gartebex.countries.TextMarkerFactory
import com.gartebex.countries.TileSourceHelper
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GpsPolyline
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.LocationCircleModel
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.MapRectangle
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.common.map.radiusOverlay.LocationRadiusOverlay
import com.gartebex.ui.common.map.radiusOverlay.MapPresenterBase
import com.gartebex.util.ViewUtils
import org.osmdroid.tileprovider.MapTileProviderBasic
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Must be a child of a BaseMapFragment, because getMapHost casts parentFragment and many callbacks
 * cast the result again to MapPresenter<*>. With no parent, or a parent of another type, those
 * casts throw.
 */
class OsmMapFragment : BaseFragment(), MapContractView {

    override val layoutResId: Int =
        R.layout.fragment_osm

    /**
     * Has three states. null means neither hideDrivers nor hideRoute has run yet, and both treat
     * null as needing a switch, so whichever is called first always applies a tile source. false
     * and true are then passed to TileSourceHelper.tileSourceFor.
     */
    private var followEnabled: Boolean? = null
    /**
     * Driver and numbered markers keyed by their string id. A second add with an id already
     * present replaces the entry, while the earlier Marker object stays in getOverlays() until
     * clearRoute clears the list.
     */
    private var stringMarkers: HashMap<String, Marker> = hashMapOf()
    /**
     * Pickup markers keyed by MapMarker.id. hideMarker takes an entry out of the map view and this
     * table, while removeMarker only sets it invisible and keeps it stored.
     */
    private val pickupMarkerOverlays: HashMap<Long, Marker> = hashMapOf()
    /**
     * Pickup bubbles keyed by pickup point id, with 0L used when the id is null (see
     * updatePickupBubble).
     */
    private val bubbleOverlays: HashMap<Long, Marker> = hashMapOf()
    /**
     * A single track line shared by addMarker, showDriverAt and hideMarkers. Whichever of the
     * first two creates it fixes its color and width. hideMarkers and clearRoute reset it to null
     * so the next call builds a new one.
     */
    private var trackOverlay: org.osmdroid.views.overlay.Polyline? = null
    /**
     * Numbered markers from updateDriverPosition. hideMarkers empties this list only while
     * trackOverlay is non-null.
     */
    private val gpsOverlays = ArrayList<Marker>()
    /**
     * Built by setCurrentLocation and then moved by setUserLocation. clearDriverMarkers and
     * clearRoute set it to null, so the next location update builds it again.
     */
    private var locationCircle: LocationRadiusOverlay? = null
    /**
     * Set through setRotation and read only by showDistanceLine, which passes it to
     * calculatePadding as a dp value.
     */
    private var topInset: Float = 0F

    /**
     * These two fields outlive a destroyed view, because they belong to the fragment and not to
     * the MapView. onViewCreated restores center and zoom from them.
     */
    private var lastZoomLevel: Double? = null
    private var lastLocation: Location? = null

    /**
     * One animator from 1 to 0 serves every bubble. Starting a fade replaces its update listeners,
     * and show or remove cancel it, whichever bubble the fade belonged to.
     */
    private val bubbleAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)

    /**
     * mapWidth and mapHeight are in pixels. They stay 0 until the first layout pass or a setter
     * call, and both showPickupPointMarker and showDriversRoute read them.
     */
    private var mapWidth = 0
    private var mapHeight = 0
    /**
     * Stays null until onViewCreated, so showDistanceLine returns without doing anything if it is
     * called earlier.
     */
    private var mapController: org.osmdroid.api.IMapController? = null

    /**
     * Read on first use only. If the fragment has no context at that moment, Color.BLACK is cached
     * and returned from then on.
     */
    private val greyColor by lazy {
        ContextCompat.getColor(
            context ?: return@lazy Color.BLACK,
            R.color.colorGrey
        )
    }

    /**
     * showPickupPointMarker sets this just before its 400 ms animateTo. handleMapTouch clears it
     * on the first ACTION_MOVE, stops the animation and reports a user move.
     */
    private var recenterPending: Boolean = false
    /**
     * A dp value set by setZoom. It lifts the visible center: the center y used throughout is
     * (height − offset in px) / 2.
     */
    private var bubbleOffset: Float = 0F
    private var scaleBarOverlay: org.osmdroid.views.overlay.CopyrightOverlay? = null

    @StateStrategyType(AddToEndSingleStrategy::class)
    override fun setMarkersVisible(visible: Boolean) {
    }

    override fun setOverlayClickable(isClickable: Boolean) {
    }

    @StateStrategyType(SkipStrategy::class)
    override fun showDriver(driver: DriverInfo, needInvalidate: Boolean) {
    }

    /**
     * With no circle yet, this delegates to setCurrentLocation, which builds one and calls back
     * here, so the second pass takes the else branch. If setCurrentLocation finds no context it
     * returns without building a circle, and nothing is drawn.
     */
    override fun setUserLocation(currentLocation: Location) {
        val circle = locationCircle
        if (circle == null) {
            setCurrentLocation(currentLocation)
        } else {
            // The overlay is removed and added again because add() appends, so the circle ends up
            // last in the list and is drawn above the other overlays.
            requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(circle)
            circle.setRadius(currentLocation.accuracy.toInt())
            circle.setCenter(org.osmdroid.util.GeoPoint(currentLocation.latitude, currentLocation.longitude))
            requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().add(circle)
        }
    }

    /**
     * The id is dropped from stringMarkers even when no marker was stored. The final invalidate
     * uses view?, so it does nothing when the view is gone.
     */
    override fun removeDriverMarker(driverMarker: DriverMarker) {
        val marker = stringMarkers[driverMarker.id]
        marker?.let { requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(it) }
        stringMarkers.remove(driverMarker.id)

        view?.findViewById<MapView>(R.id.osmMapView)?.invalidate()
    }

    /**
     * Removes only the location circle. Setting the field to null makes the next setUserLocation
     * build a new circle through setCurrentLocation.
     */
    override fun clearDriverMarkers() {
        locationCircle?.let {
            requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(it)
            locationCircle = null
        }
    }

    override fun setCurrentLocation(currentLocation: Location) {
        // When the fragment is detached this returns without replacing locationCircle.
        val ctx = context ?: return
        val locationCircleModel = LocationCircleModel(
            currentLocation,
            R.color.bg_circle_radius_stroke,
            R.color.bg_circle_radius_fill,
            1.0F,
            R.drawable.marker_location_cicrle
        )
        // The new circle is assigned before setUserLocation runs, so that call sees a non-null
        // circle, sets its radius from accuracy and centers it.
        locationCircle = LocationRadiusOverlay(ctx, locationCircleModel)
        // Показываем круг на карте
        setUserLocation(currentLocation)
    }

    @StateStrategyType(SkipStrategy::class)
    override fun refreshZoom() {
    }

    override fun selectMap(mapName: String) {
    }

    override fun resetMap() {
        clearRoute()
    }

    /**
     * Every read goes through getMapHost, which asks the parent fragment's createPresenter()
     * again.
     */
    val presenter: MapPresenterBase
        get() = getMapHost()

    /**
     * The layout listener set up in onViewCreated overwrites this on the next layout pass.
     */
    fun setMapHeight(height: Int) {
        mapHeight = height
    }

    fun setMapWidth(width: Int) {
        mapWidth = width
    }

    /**
     * Registered directly, without the delay, so cameraMoveStarted reaches the host on every zoom
     * and scroll event, including those caused by animations.
     */
    private val scrollMoveListener = object : org.osmdroid.events.MapListener {
        // Records the zoom so onViewCreated can restore it. It reports a user move only when isAnimating()
        // on the event's getSource() is false.
        override fun onZoom(event: org.osmdroid.events.ZoomEvent): Boolean {
            lastZoomLevel = event.getZoomLevel()
            val scaleValue = getZoomForScale(event.getZoomLevel())
            scaleValue?.let { (getMapHost() as MapPresenter<*>).onZoomRatioChanged(it) }
            getMapHost().cameraMoveStarted()
            if (event.getSource().isAnimating()) {
                return true
            }
            (getMapHost() as MapPresenter<*>).onMapMovedByUser()
            return true
        }

        // Same rule as onZoom, but the zoom level is not recorded. A scroll driven by an animation
        // or controller call returns before onMapMovedByUser.
        override fun onScroll(event: org.osmdroid.events.ScrollEvent): Boolean {
            getMapHost().cameraMoveStarted()
            if (event.getSource().isAnimating()) {
                return true
            }
            (getMapHost() as MapPresenter<*>).onMapMovedByUser()
            return true
        }
    }

    /**
     * Reached only through delayedFollowListener and through the direct call at the end of
     * showLocation. Each event recomputes the visible center and pushes that location, the
     * viewport and the center pixel to the host.
     */
    private val followListener: org.osmdroid.events.MapListener = object : org.osmdroid.events.MapListener {
        // Returns false and reports nothing when the fragment has no view. lastLocation and
        // lastZoomLevel are kept here so that onViewCreated can restore them.
        override fun onZoom(event: org.osmdroid.events.ZoomEvent): Boolean {
            view?.findViewById<View>(R.id.osmMapView) ?: return false
            val centerLocation = getCenterLocation()
            lastZoomLevel = event.getZoomLevel()
            lastLocation = centerLocation
            val scaleValue = getZoomForScale(event.getZoomLevel())
            scaleValue?.let { (getMapHost() as MapPresenter<*>).onZoomRatioChanged(it) }
            getMapHost().updateCurrentLocation(centerLocation, getViewport())
            getMapHost().updateVisiblePartLocation(centerLocation, getViewport())
            getMapHost().bubblesLayoutChanged(getCenterX(), getCenterY())
            return true
        }

        // Unlike onZoom, this leaves lastZoomLevel unchanged and does not report a zoom ratio.
        override fun onScroll(event: org.osmdroid.events.ScrollEvent): Boolean {
            view?.findViewById<View>(R.id.osmMapView) ?: return false
            val centerLocation = getCenterLocation()
            lastLocation = centerLocation
            getMapHost().updateCurrentLocation(centerLocation, getViewport())
            getMapHost().updateVisiblePartLocation(centerLocation, getViewport())
            getMapHost().bubblesLayoutChanged(getCenterX(), getCenterY())
            return true
        }
    }

    /**
     * Kept as a field so the same instance is passed to addMapListener() in onResume and to removeMapListener() in onPause.
     * followListener is registered only through this wrapper, built with 300L.
     */
    private val delayedFollowListener = org.osmdroid.events.DelayedMapListener(followListener, 300L)

    // Map point under the visible center, which lies above the bottom offset
    private fun getCenterLocation(): Location {
        val mapView = requireView().findViewById<MapView>(R.id.osmMapView)
        // The x coordinate is the projected current center, so only y is moved to allow for the
        // offset.
        val pointX = mapView.getProjection().toPixels(mapView.getProjection().getCurrentCenter(), null).x
        val dpToPx = ViewUtils.dpToPx(mapView.resources, bubbleOffset)
        // Integer arithmetic. With a height of 1000 px and an offset of 100 px, pointY is (1000 −
        // 100) / 2 = 450, 50 px above the view's middle.
        val pointY = (mapView.height - dpToPx) / 2

        return ViewUtils.toLocation(
            mapView.getProjection().fromPixels(pointX, pointY)
        )
    }

    /**
     * Together with getCenterY, gives the pixel that bubblesLayoutChanged receives. getCenterY
     * uses the same y rule as getCenterLocation.
     */
    private fun getCenterX(): Int {
        return requireView().findViewById<MapView>(R.id.osmMapView).width / 2
    }

    private fun getCenterY(): Int {
        return (requireView().findViewById<MapView>(R.id.osmMapView).height -
                ViewUtils.dpToPx(resources, bubbleOffset)) / 2
    }

    /**
     * Returns null when the view is gone. The rectangle is built in the order north, east, south,
     * west.
     */
    private fun getViewport(): MapRectangle? {
        return view?.findViewById<MapView>(R.id.osmMapView)?.getProjection()?.getBoundingBox()?.let { rect ->
            MapRectangle(
                rect.getLatNorth(),
                rect.getLonEast(),
                rect.getLatSouth(),
                rect.getLonWest()
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val map = requireView().findViewById<MapView>(R.id.osmMapView)
        // The provider is replaced only when a default tile source exists. Otherwise the MapView
        // keeps its own.
        val tileSource = TileSourceHelper.defaultTileSource()
        if (tileSource != null) {
            requireView().findViewById<MapView>(R.id.osmMapView).setTileProvider(MapTileProviderBasic(map.context, tileSource))
        }

        map.setMultiTouchControls(true)
        map.setTilesScaledToDpi(true)
        // Zoom buttons are hidden, so pinch (multi-touch) and the zoomIn and clearMarkers calls
        // are the ways the zoom changes.
        map.getZoomController().setVisibility(org.osmdroid.views.CustomZoomButtonsController.Visibility.NEVER)
        map.setOnTouchListener(MapTouchListener(this, map))

        val controller = requireView().findViewById<MapView>(R.id.osmMapView).getController() as org.osmdroid.views.MapController

        // The center is restored before the zoom is set, so that the zoom applies around the
        // remembered point. A new fragment has no lastLocation and keeps the view's own center.
        lastLocation?.let {
            val centerGeoPoint = org.osmdroid.util.GeoPoint(it.latitude, it.longitude)
            controller.setCenter(centerGeoPoint)
        }

        // A recreated view returns to the last zoom reported to followListener or set by
        // showLocation and showDistanceLine. Otherwise the build's default is used.
        val zoomLevel = lastZoomLevel ?: BuildConfig.DEFAULT_OSM_MAP_ZOOM

        controller.setZoom(zoomLevel)

        // Stored only after the zoom is set. showDistanceLine checks this field to know whether
        // the view has been set up.
        mapController = controller

        map.viewTreeObserver.addOnGlobalLayoutListener(MapLayoutListener(this))
        // Neither listener is removed, so this one updates mapWidth and mapHeight on every global
        // layout of the view tree, overriding the values from setMapWidth and setMapHeight.
        requireView().findViewById<MapView>(R.id.osmMapView).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val mapView = view?.findViewById<MapView>(R.id.osmMapView) ?: return
                mapHeight = mapView.height
                mapWidth = mapView.width
            }
        })
    }

    private fun applyTileSource(mapView: MapView) {
        // Leaves the current provider when tileSourceFor returns null for the current
        // followEnabled value.
        val tileSource = TileSourceHelper.tileSourceFor(followEnabled) ?: return
        mapView.setTileProvider(MapTileProviderBasic(context, tileSource))
    }

    private fun getMapHost(): MapPresenterBase {
        // A new createPresenter() call happens on every use.
        return (parentFragment as BaseMapFragment<*, *>).createPresenter()
    }

    override fun onResume() {
        super.onResume()
        // Soft input pans while the map is shown and is set back to resize in onPause.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The same listener instances are added here and removed in onPause, so each resume and
        // pause pair leaves one registration of each.
        requireView().findViewById<MapView>(R.id.osmMapView).addMapListener(scrollMoveListener)
        requireView().findViewById<MapView>(R.id.osmMapView).addMapListener(delayedFollowListener)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        requireView().findViewById<MapView>(R.id.osmMapView).removeMapListener(scrollMoveListener)
        requireView().findViewById<MapView>(R.id.osmMapView).removeMapListener(delayedFollowListener)
    }

    /**
     * The scale is divided by getMaxZoomLevel(). For example, 15 / 20 gives 0.75. Returns null once the view is
     * gone.
     */
    private fun getZoomForScale(scale: Double): Double? {
        val mapView = view?.findViewById<MapView>(R.id.osmMapView) ?: return null
        return scale / mapView.getMaxZoomLevel()
    }

    override fun addMarker(driverMarker: DriverMarker) {
        // Returns without doing anything when the view or its tile repository is missing.
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        if (map.getRepository() == null) return
        // When no track exists yet, a 4 dp grey line is created here. A later showDriverAt then
        // only appends points to it and keeps this style.
        if (trackOverlay == null) {
            val lineColor = context?.let { ContextCompat.getColor(it, R.color.colorGrey) } ?: Color.BLACK
            val lineWidth = ViewUtils.dpToPx(resources, 4F).toFloat()
            trackOverlay = org.osmdroid.views.overlay.Polyline().apply {
                setColor(lineColor)
                setWidth(lineWidth)
                getOutlinePaint().strokeJoin = Paint.Join.ROUND
                getOutlinePaint().strokeCap = Paint.Cap.ROUND
            }
            map.getOverlays().add(trackOverlay)
        }
        // If building the marker throws a NullPointerException, the method returns after the track
        // was added but before the marker is stored or drawn.
        val geoPoint = try {
            val icon = BitmapDrawable(resources, driverMarker.bitmap)
            Marker(map).apply {
                val id = driverMarker.id
                val position =
                    org.osmdroid.util.GeoPoint(driverMarker.position.latitude, driverMarker.position.longitude)
                val iconBottomRatioX = driverMarker.anchorX
                val iconBottomRatioY = driverMarker.anchorY
                val iconNotNeedRotation = false
                setId(id)
                setPosition(position)
                setAnchor(iconBottomRatioX, iconBottomRatioY)
                // A non-flat marker keeps its icon upright on screen instead of turning with the
                // map.
                setFlat(iconNotNeedRotation)
                setIcon(icon)
                setOnMarkerClickListener(NoOpOverlayTapListener.INSTANCE)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        stringMarkers[driverMarker.id] = geoPoint
        map.getOverlays().add(geoPoint)
        map.invalidate()
    }

    override fun updateDriverPosition(index: Int, gpsPosition: GeoPoint) {
        // The label starts at 1, so index 0 is drawn as "1". The text size is 16 dp.
        val text = (index + 1).toString()
        val bitmap = TextMarkerFactory.createBitmap(text,
            ViewUtils.dpToPx(resources, 16F), context)
        // The marker id is gpsPosition.toString(), so two calls whose positions have the same
        // string share one key in stringMarkers.
        val markerBubble = DriverMarker(
            bitmap,
            0.5F,
            0.5F,
            gpsPosition.toString(),
            gpsPosition
        )
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        // The label bitmap above is created before these checks, so it is built even when the
        // method then returns.
        if (map.getRepository() == null) return
        val icon = BitmapDrawable(resources, markerBubble.bitmap)
        val geoPoint = Marker(map).apply {
            val id = markerBubble.id
            val position =
                org.osmdroid.util.GeoPoint(markerBubble.position.latitude, markerBubble.position.longitude)
            val iconBottomRatioX = markerBubble.anchorX
            val iconBottomRatioY = markerBubble.anchorY
            val iconNotNeedRotation = false
            setId(id)
            setPosition(position)
            setAnchor(iconBottomRatioX, iconBottomRatioY)
            setFlat(iconNotNeedRotation)
            setIcon(icon)
            setOnMarkerClickListener(NoOpOverlayLongTapListener.INSTANCE)
        }
        // The marker is added both to gpsOverlays, so hideMarkers can remove it, and to
        // stringMarkers, so it can be shown, hidden or removed by id.
        gpsOverlays.add(geoPoint)
        map.getOverlays().add(geoPoint)
        stringMarkers[markerBubble.id] = geoPoint
        map.invalidate()
    }

    override fun moveDriverMarker(driverMarker: DriverMarker) {
        // Only makes an existing marker visible. Its position is not changed, and an unknown id
        // does nothing.
        stringMarkers[driverMarker.id]?.setVisible(true)
    }

    /**
     * trackOverlay is built once. accentColor and lineWidth are used only if it doesn't exist yet,
     * including when addMarker created it in grey. Later calls only pass the point to addPoint().
     */
    override fun showDriverAt(
        accentColor: Int,
        lineWidth: Float,
        gpsPosition: GeoPoint
    ) {
        // When the view is gone, the point is dropped and is not queued for later.
        val map = view?.findViewById<MapView>(R.id.osmMapView)
        if (map != null) {
            if (trackOverlay == null) {
                trackOverlay = org.osmdroid.views.overlay.Polyline().apply {
                    setColor(accentColor)
                    setWidth(lineWidth)
                    getOutlinePaint().strokeJoin = Paint.Join.ROUND
                    getOutlinePaint().strokeCap = Paint.Cap.ROUND
                }
                map.getOverlays().add(trackOverlay)
            }
            trackOverlay?.addPoint(ViewUtils.toOsmPoint(gpsPosition))
            map.invalidate()
        }
    }

    override fun showPositions(listGpsPosition: List<GeoPoint>, widthStroke: Float) {
        val color = greyColor
        // widthStroke is taken as dp and converted to pixels.
        val strokeWidth = ViewUtils.dpToPx(resources, widthStroke)

        val gpsLine = GpsPolyline(
            color,
            strokeWidth.toFloat(),
            listGpsPosition
        )
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        // A separate polyline is made on each call and kept in no field. Only clearRoute, which
        // empties the whole overlay list, removes it.
        val track = org.osmdroid.views.overlay.Polyline().apply {
            setColor(gpsLine.color)
            setWidth(gpsLine.width)
            setPoints(gpsLine.points.map(ViewUtils::toOsmPoint))

            getOutlinePaint().strokeJoin = Paint.Join.ROUND
            getOutlinePaint().strokeCap = Paint.Cap.ROUND
        }
        map.getOverlays().add(track)
        map.invalidate()
    }

    override fun hideDrivers() {
        // Switches only from true or null. A repeated call while followEnabled is already false
        // does nothing.
        if (followEnabled == true || followEnabled == null) {
            followEnabled = false
            applyTileSource(requireView().findViewById(R.id.osmMapView))
        }
    }

    override fun hideMarkers() {
        // Everything here, including removal of the numbered markers, runs only while a track
        // exists. Their entries in stringMarkers are kept.
        if (trackOverlay != null) {
            view?.findViewById<MapView>(R.id.osmMapView)?.let { mapView ->
                mapView.getOverlays()?.let { markers ->
                    markers.remove(trackOverlay)
                }
            }
            gpsOverlays.forEach {
                requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(it)
            }
            gpsOverlays.clear()
            trackOverlay = null
        }
    }

    fun zoomIn() {
        val maxZoom = requireView().findViewById<MapView>(R.id.osmMapView).getMaxZoomLevel()
        val newZoom = requireView().findViewById<MapView>(R.id.osmMapView).getZoomLevelDouble() + 1F
        // One step up, clamped at getMaxZoomLevel(). For example, 19.5 + 1 gives 20 when it is 20.
        val adjustedZoom = if (newZoom > maxZoom) maxZoom else newZoom
        (requireView().findViewById<MapView>(R.id.osmMapView).getController() as org.osmdroid.views.MapController).setZoom(adjustedZoom)
    }

    override fun clearMarkers() {
        val minZoom = requireView().findViewById<MapView>(R.id.osmMapView).getMinZoomLevel()
        // One step down, clamped at getMinZoomLevel().
        val newZoom = requireView().findViewById<MapView>(R.id.osmMapView).getZoomLevelDouble() - 1F
        // For example, 2.5 − 1 gives 1.5, which becomes 2 when getMinZoomLevel() is 2.
        val adjustedZoom = if (newZoom < minZoom) minZoom else newZoom
        (requireView().findViewById<MapView>(R.id.osmMapView).getController() as org.osmdroid.views.MapController).setZoom(adjustedZoom)
    }

    override fun showMarker(marker: MapMarker) {
        // An entry hidden by removeMarker becomes visible again.
        pickupMarkerOverlays[marker.id]?.setVisible(true)

        // contains(null) is false, so a marker with no stored overlay, or one that clearRoute took
        // out of the list, is built and added by selectMarker.
        if (!requireView().findViewById<MapView>(R.id.osmMapView).getOverlays()
                .contains(pickupMarkerOverlays[marker.id])) {
            selectMarker(marker)
        }
    }

    override fun hideMarker(marker: MapMarker) {
        pickupMarkerOverlays[marker.id]?.let {
            requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(it)
        }
        // The id leaves the table even if no overlay was stored.
        pickupMarkerOverlays.remove(marker.id)
    }

    override fun removeMarker(marker: MapMarker) {
        // The overlay stays in the map and in the table, so showMarker can make it visible again
        // without rebuilding it.
        pickupMarkerOverlays[marker.id]?.setVisible(false)
    }

    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) {
        val bitmap = ViewUtils.loadBitmap(resources, customMarkerModel.iconRes)
        // Anchored at its middle, with an id made from the position's toString(). It goes through
        // addMarker, so it is also entered in stringMarkers and can create the grey track.
        val markerModel = DriverMarker(
            bitmap,
            0.5F,
            0.5F,
            customMarkerModel.position.toString(),
            customMarkerModel.position
        )
        addMarker(markerModel)
    }

    /**
     * Returns without adding when getRepository() is null or the marker has no location. A stored overlay with
     * the same id is replaced in the map.
     */
    override fun selectMarker(pickupPointMarker: MapMarker) {
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        if (map.getRepository() == null) return
        // A marker without a position is not drawn.
        val position = pickupPointMarker.position ?: return
        val geoPoint = try {
            Marker(map).apply {
                // The id is set as a string, and handleOverlayTap passes it to onMarkerClick.
                val id = pickupPointMarker.id.toString()
                val markerPosition =
                    org.osmdroid.util.GeoPoint(position.latitude, position.longitude)
                val iconNotNeedRotation = false
                val icon = BitmapDrawable(this@OsmMapFragment.resources, MarkerIconFactory.createMarkerIcon(
                    map.context,
                    pickupPointMarker.label,
                    pickupPointMarker.strokeColor
                ))
                setId(id)
                setPosition(markerPosition)
                setFlat(iconNotNeedRotation)
                setIcon(icon)
                setTitle(pickupPointMarker.id.toString())
                setOnMarkerClickListener(OverlayTapListener(this@OsmMapFragment))
                // The point lands at 40% of the icon's height from its top, centered horizontally.
                setAnchor(0.5F, 0.4F)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            map.invalidate()
            return
        }
        pickupMarkerOverlays[pickupPointMarker.id] = geoPoint
        map.getOverlays().add(geoPoint)
        map.invalidate()
    }

    override fun showUserLocation(location: Location) {
        showLocation(location)
    }

    override fun showDriverMarker(driverMarker: DriverMarker) {
        stringMarkers[driverMarker.id]?.setVisible(false)
    }

    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) {
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        val ctx = context ?: return
        // A bubble without an id is stored under 0L, and hide and remove fall back to the same
        // key. showPickupBubble returns on a null id, so such a bubble is never shown again there.
        // The bubble is created with setVisible(false).
        val id = pickupPointBubble.pickupPoint.id ?: 0L
        val position = pickupPointBubble.pickupPoint.position ?: return

        // The id and position checks run first, so a bubble without a position never reaches the
        // repository check.
        if (map.getRepository() == null) return

        val icon = BitmapDrawable(resources, ViewUtils.createBubbleBitmap(ctx, pickupPointBubble))
        val bubbleMarker = Marker(map).apply {
            setId(id.toString())
            setFlat(false)
            setPosition(ViewUtils.toOsmPoint(position))
            setVisible(false)
            setIcon(icon)

            setTitle(id.toString())
            setOnMarkerClickListener(OverlayLongTapListener(this@OsmMapFragment))
            // A negative y anchor places the point above the icon's top edge, so the bubble is
            // drawn below its pickup point.
            setAnchor(0.5F, -0.15F)
        }
        map.getOverlays().add(bubbleMarker)
        // A bubble added again with the same id replaces the stored entry, while the older Marker
        // stays in getOverlays().
        bubbleOverlays[id] = bubbleMarker
        map.invalidate()
    }

    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) {
        val id = pickupPointBubble.pickupPoint.id ?: return
        bubbleOverlays[id]?.let {
            // Stops any fade still running on the shared animator and resets alpha, so a bubble
            // fading out appears at full opacity.
            bubbleAnimator.cancel()
            it.setAlpha(1f)
            it.setVisible(true)
        }
    }

    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) {
        val id = pickupPointBubble.pickupPoint.id ?: 0L
        // Fades over 300 ms. Listeners from a previous fade are removed, so only this overlay
        // follows the new animation.
        bubbleOverlays[id]?.let { overlay ->
            bubbleAnimator.duration = 300L
            bubbleAnimator.removeAllUpdateListeners()
            bubbleAnimator.addUpdateListener(OverlayAnimationListener(overlay, this))
            bubbleAnimator.start()
        }
    }

    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) {
        val id = pickupPointBubble.pickupPoint.id ?: 0L
        bubbleOverlays[id]?.let {
            // A fade is cancelled before removal, and the id is dropped even if nothing was
            // stored.
            bubbleAnimator.cancel()
            requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(it)
        }
        bubbleOverlays.remove(id)
    }

    override fun showDistanceLine(pinLocation: Location, userLocation: Location, fraction: Double) {
        // Does nothing until onViewCreated has stored the controller.
        val map = (mapController ?: return) as org.osmdroid.views.MapController
        lastLocation = pinLocation
        val defaultZoom = BuildConfig.DEFAULT_OSM_MAP_ZOOM
        // The default zoom is stored and reported as the ratio, even when calculateZoomLevel
        // changes the zoom just below.
        lastZoomLevel = defaultZoom
        getZoomForScale(defaultZoom)?.let { (getMapHost() as MapPresenter<*>).onZoomRatioChanged(it) }
        map.setZoom(defaultZoom)
        // The map is centered on the pin at the default zoom first, so that the zoom from the
        // fraction is applied around the pin.
        map.setCenter(org.osmdroid.util.GeoPoint(pinLocation.latitude, pinLocation.longitude))
        val zoom = calculateZoomLevel(fraction)
        // calculateZoomLevel returns null only when the view is gone, and then the default zoom
        // stays.
        if (zoom != null) {
            map.setZoom(zoom)
        }
        // The padding is in dp. The controller scrolls vertically by that amount, converted to
        // pixels, and not horizontally.
        val padding = calculatePadding(topInset)
        (requireView().findViewById<MapView>(R.id.osmMapView).getController() as org.osmdroid.views.MapController)
            .scrollBy(ViewUtils.dpToPx(resources, 0F), ViewUtils.dpToPx(resources, padding))
        (getMapHost() as MapPresenter<*>).onMapCentered()
    }

    private fun calculatePadding(bubble: Float): Float {
        val bubbleCoef = 2F
        // A zero inset returns 0 without measuring the view.
        val offset = if (bubble != 0F) {
            val screenCenter = ViewUtils.pxToDp(
                resources,
                requireView().findViewById<MapView>(R.id.osmMapView).height / 2
            )
            // offset is in dp. Assuming pxToDp gives 300 dp for half the height: bubble 100 gives
            // offset 100 and difference 0, so 100 is returned; bubble 200 gives offset −100 and
            // difference 300, so 300 is returned; bubble 50 gives offset 200 and difference −150,
            // so 50 is returned.
            screenCenter - (bubble * bubbleCoef)
        } else {
            0F
        }
        val difference = bubble - offset
        return if (difference > 0F) difference else bubble
    }

    // Zoom between the map's min and max, scaled by the given fraction and clamped to the allowed range
    private fun calculateZoomLevel(fraction: Double): Double? {
        val zoom = view?.findViewById<MapView>(R.id.osmMapView)
            ?.let { (it.getMaxZoomLevel() - it.getMinZoomLevel()) * fraction } ?: return null
        // With a max zoom of 20, a min of 2 and fraction 0.5: (20 - 2) × 0.5 = 9, × 1.4 = 12.6, which is
        // inside the range. With fraction 1 the result is 25.2, which is clamped to 20.
        val scaledZoom = zoom * 1.4
        // The view is read again for the range checks and returns null if it is gone.
        val mapView = view?.findViewById<MapView>(R.id.osmMapView) ?: return null
        return when {
            scaledZoom < mapView.getMinZoomLevel() -> mapView.getMinZoomLevel()
            scaledZoom > mapView.getMaxZoomLevel() -> mapView.getMaxZoomLevel()
            else -> scaledZoom
        }
    }

    override fun clearRoute() {
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        locationCircle = null
        trackOverlay = null
        map.getOverlays().clear()
        map.invalidate()
    }

    override fun hideRoute() {
        // Mirrors hideDrivers: it switches only from false or null and then reapplies the tile
        // source.
        if (followEnabled == false || followEnabled == null) {
            followEnabled = true
            applyTileSource(requireView().findViewById(R.id.osmMapView))
        }
    }

    override fun showPickupPointMarker(pickupPointMarker: MapMarker) {
        val mapView = view?.findViewById<MapView>(R.id.osmMapView)
        if (mapView != null) {
            // The marker's position is projected to screen pixels at the current zoom.
            val point = mapView.getProjection().toPixels(
                pickupPointMarker.position?.let { ViewUtils.toOsmPoint(it) },
                null
            )
            val xCenter = point.x
            val yCenter = point.y
            val dpToPx = ViewUtils.dpToPx(resources, bubbleOffset)
            val centerContainerY = (mapHeight) / 2 - dpToPx
            // With mapHeight 1000 and an offset of 100 px, centerContainerY is 400 and yDif is 450
            // − 400 = 50. Animating to a point 50 px below the marker leaves the marker at y 450,
            // the visible center used by getCenterLocation.
            val yDif = ((mapHeight) - dpToPx) / 2 - centerContainerY
            val center = mapView.getProjection().fromPixels(xCenter, yCenter + yDif)
            (getMapHost() as MapPresenter<*>).mapMovedToPickupMarker(pickupPointMarker)
            // Set before animateTo, so a drag during the 400 ms animation is caught by
            // handleMapTouch.
            recenterPending = true
            (mapView.getController() as org.osmdroid.views.MapController).animateTo(center, mapView.getZoomLevelDouble(), 400L)
        }
    }

    override fun showLocation(location: Location) {
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        lastLocation = location
        val defaultZoom = BuildConfig.DEFAULT_OSM_MAP_ZOOM
        // The zoom is fixed at the build default, stored for onViewCreated and reported to the
        // host.
        lastZoomLevel = defaultZoom
        getZoomForScale(defaultZoom)?.let { (getMapHost() as MapPresenter<*>).onZoomRatioChanged(it) }
        val geoPoint = org.osmdroid.util.GeoPoint(location.latitude, location.longitude)
        val point = map.getProjection().toPixels(geoPoint, null)
        val xCenter = point.x
        val yCenter = point.y

        val dpToPx = ViewUtils.dpToPx(map.resources, bubbleOffset)
        val centerContainerY = (map.height) / 2 - dpToPx
        // Computed the same way as in showPickupPointMarker. Here the center keeps the projected
        // point, and yDif is passed to setExpectedCenter negated.
        val yDif = ((map.height) - dpToPx) / 2 - centerContainerY

        // The pixel is projected back from the same point without any shift, so center is the
        // location itself, up to projection rounding.
        val center = map.getProjection().fromPixels(xCenter, yCenter)

        (map.getController() as org.osmdroid.views.MapController).setZoom(defaultZoom)

        (map.getController() as org.osmdroid.views.MapController).setCenter(center)
        map.setExpectedCenter(center, 0L, -yDif.toLong())
        (getMapHost() as MapPresenter<*>).onMapCentered()
        // Called directly, without the 300 ms delay, so the host receives the new center, viewport
        // and bubble position right away.
        followListener.onZoom(org.osmdroid.events.ZoomEvent(map, map.getZoomLevelDouble()))
    }

    @StateStrategyType(SkipStrategy::class)
    override fun removeOverlayMap() {
    }

    override fun setRotation(rotation: Float) {
        // The rotation argument is stored as the top inset that showDistanceLine passes to
        // calculatePadding.
        this.topInset = rotation
    }

    override fun setZoom(zoom: Float) {
        bubbleOffset = zoom
        // The overlay is removed before being added again, so it appears only once in the list and
        // ends up last. On the first call scaleBarOverlay is still null here.
        requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().remove(scaleBarOverlay)
        scaleBarOverlay?.setOffset(ViewUtils.dpToPx(resources, 8F),
            ViewUtils.dpToPx(resources, zoom))
        if (scaleBarOverlay == null) {
            val scaleBarOverlay = org.osmdroid.views.overlay.CopyrightOverlay(context)
            scaleBarOverlay.setTextSize(10)
            // The overlay is created with a text size of 10 and placed 8 dp from the left and zoom
            // dp vertically.
            scaleBarOverlay.setOffset(ViewUtils.dpToPx(resources, 8F),
                ViewUtils.dpToPx(resources, zoom))
            this.scaleBarOverlay = scaleBarOverlay
        }
        requireView().findViewById<MapView>(R.id.osmMapView).getOverlays().add(scaleBarOverlay)
        requireView().findViewById<MapView>(R.id.osmMapView).invalidate()
    }

    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) {
        val bitmap = ViewUtils.loadBitmap(resources, customMarkerModel.iconRes)
        // Builds the same centered marker as updateCustomMarker and hands it to addMarker.
        val markerModel = DriverMarker(
            bitmap,
            0.5F,
            0.5F,
            customMarkerModel.position.toString(),
            customMarkerModel.position
        )
        addMarker(markerModel)
    }

    override fun showServiceNotSupported() {
    }

    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, offset: Float) {
        // The points and their box are computed before the view check, so this work is done even
        // when the method returns.
        val points = gpsPositionList.map { org.osmdroid.util.GeoPoint(it.latitude, it.longitude) }
        val boundingBox = calculateBoundingBox(points)
        val centerContainer = ViewUtils.dpToPx(resources, offset)
        val map = view?.findViewById<MapView>(R.id.osmMapView) ?: return
        // Integer halving. With mapHeight 1200 and an offset of 300 px, halfHeight is 600 and
        // centerContainerY is -300. The else branch then applies scrollBy(0, -300), scrollBy(0, 300) and scrollBy(0, -2
        // × the 8 dp value), in that order. mapWidth and mapHeight stay 0 until the first layout
        // pass.
        val halfHeight = mapHeight / 2
        val centerContainerY = centerContainer - halfHeight
        // The zoom is fitted to the map width and to the height left after the offset. Before the
        // first layout both values are 0.
        var zoom = org.osmdroid.util.TileSystemWebMercator().getBoundingBoxZoom(
            boundingBox,
            mapWidth,
            mapHeight - centerContainer
        )
        // A NaN result is treated as the maximum zoom and then handled by the range checks below.
        if (zoom.isNaN()) zoom = BuildConfig.MAX_ZOOM_LEVEL_OSM.toDouble()
        when {
            // A fitted zoom outside the build's min to max range is not used. The map is instead
            // centered on the box center at the default zoom through showLocation.
            zoom < BuildConfig.MIN_ZOOM_LEVEL_OSM.toDouble() -> showLocation(
                ViewUtils.toLocation(org.osmdroid.util.GeoPoint(boundingBox.getCenterLatitude(), boundingBox.getCenterLongitude()))
            )
            zoom > BuildConfig.MAX_ZOOM_LEVEL_OSM.toDouble() -> showLocation(
                ViewUtils.toLocation(org.osmdroid.util.GeoPoint(boundingBox.getCenterLatitude(), boundingBox.getCenterLongitude()))
            )
            else -> {
                (map.getController() as org.osmdroid.views.MapController).setZoom(zoom - 0.8F)
                (map.getController() as org.osmdroid.views.MapController).setCenter(
                    org.osmdroid.util.GeoPoint(
                        boundingBox.getCenterLatitude(),
                        boundingBox.getCenterLongitude()
                    )
                )
                (map.getController() as org.osmdroid.views.MapController).scrollBy(0, centerContainerY)
                (map.getController() as org.osmdroid.views.MapController).scrollBy(0, halfHeight / 2)
                (map.getController() as org.osmdroid.views.MapController).scrollBy(0, ViewUtils.dpToPx(resources, 8F) * -2)
            }
        }
        // showLocation also pushes the new center to the host through followListener. The else
        // branch does not.
        map.invalidate()
    }

    private fun calculateBoundingBox(points: List<org.osmdroid.util.GeoPoint>): org.osmdroid.util.BoundingBox {
        // With no points the loop does not run, and the box keeps these starting extremes, with
        // north and east at −Double.MAX_VALUE and south and west at Double.MAX_VALUE.
        var north = -Double.MAX_VALUE
        var east = -Double.MAX_VALUE
        var south = Double.MAX_VALUE
        var west = Double.MAX_VALUE
        for (point in points) {
            val latitude = point.getLatitude()
            val longitude = point.getLongitude()
            // For example, points (41.3, 69.2) and (41.2, 69.3) give north 41.3, south 41.2, east
            // 69.3 and west 69.2.
            south = minOf(south, latitude)
            west = minOf(west, longitude)

            north = maxOf(north, latitude)
            east = maxOf(east, longitude)
        }
        return org.osmdroid.util.BoundingBox(north, east, south, west)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Returns nothing to consume: the map still handles the touch. The flag is cleared at
         * once, so a pending recenter is reported only once.
         */
        @JvmStatic
        fun handleMapTouch(fragment: OsmMapFragment, mapView: MapView, view: View, event: MotionEvent) {
            // Only a move gesture counts. Taps and other actions leave a pending recenter as it
            // is.
            if (event.action == MotionEvent.ACTION_MOVE && fragment.recenterPending) {
                fragment.recenterPending = false
                (mapView.getController() as org.osmdroid.views.MapController).stopAnimation(false)
                (fragment.getMapHost() as MapPresenter<*>).onMapMovedByUser()
            }
        }

        /**
         * The marker id, or an empty string when it is null, is passed to onMarkerClick. For
         * pickup markers this is MapMarker.id as a string.
         */
        @JvmStatic
        fun handleOverlayTap(fragment: OsmMapFragment, marker: org.osmdroid.views.overlay.Marker, mapView: MapView) {
            (fragment.getMapHost() as MapPresenter<*>).onMarkerClick(marker.getId() ?: "")
        }

        /**
         * The marker id, or an empty string when it is null, is passed to onBubbleClick instead of
         * onMarkerClick.
         */
        @JvmStatic
        fun handleOverlayLongTap(fragment: OsmMapFragment, marker: org.osmdroid.views.overlay.Marker, mapView: MapView) {
            (fragment.getMapHost() as MapPresenter<*>).onBubbleClick(marker.getId() ?: "")
        }
    }
}
