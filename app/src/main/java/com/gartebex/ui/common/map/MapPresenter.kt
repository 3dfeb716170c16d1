/*
 * Shared presenter logic for map screens. On the first attach it picks the map engine, follows
 * location events, and starts a debounced lookup of the map centre's address. Map fragments report
 * camera changes through the MapPresenterBase methods: a new centre is stored and pushed into a
 * subject, and after a quiet period its address is requested, with results going to
 * MapPresenterModelHandler and MapPresenterErrorHandler. Subclasses react by overriding the open
 * hooks, and applyMapCustomizing redraws markers and route in a fixed order.
 */
package com.gartebex.ui.common.map

import android.location.Location
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.MapCustomization
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.MapRectangle
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.LocationEvent
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.common.map.radiusOverlay.MapPresenterBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.util.concurrent.TimeUnit

/** Common presenter of the screens built on BaseMapFragment: */
abstract class MapPresenter<V : MapContractView>(
    protected val myAddressesUseCase: MyAddressesUseCase,
    protected val serviceUseCase: ServiceUseCase,
    protected val locationUseCase: GeocodingAddressResolver,
    protected val rxBusCommon: RxBusCommon,
    protected val router: Router
) : BasePresenter<V>(), MapPresenterBase {

    protected var fragmentTag = ""
        private set
    /** Name used for the centre while no address is found there. */
    protected var pointToMapsText = ""
        private set
    /** Last centre and visible part reported by the map. */
    protected var centerLocation: Location? = null
    protected var visibleBounds: MapRectangle? = null
    protected var zoomRatio = 0.0
    /**
     * A PublishSubject emits only to the debounced subscription made in onFirstViewAttach, so
     * centres reported before the first attach are never geocoded.
     */
    private val centerChanges = PublishSubject.create<Location>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If the provider lookup fails, the map falls back to the "osm" engine name.
        subscribe(serviceUseCase.mapProvider, { viewState.selectMap(it) }, { viewState.selectMap("osm") })
        subscribe(locationUseCase.getAddressState().toObservable(), { onLocationEvent(it) }, { Timber.e(it) })
        // Example: centres reported at 0, 200 and 500 ms with none after them lead to one lookup,
        // for the 500 ms centre, about 400 ms later.
        subscribe(centerChanges.debounce(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()),
            { geocodeCenter(it) }, { Timber.e(it) })
    }

    fun setFragmentTag(tag: String) {
        fragmentTag = tag
    }

    fun setPointToMapsText(text: String) {
        pointToMapsText = text
    }

    protected fun applyMapCustomizing(mapCustomizing: MapCustomization) {
        // Strategies decide what a detached view keeps: resetMap is replayed, setMarkersVisible
        // waits for one run, and the marker and route calls below use SkipStrategy and are lost.
        viewState.resetMap()
        viewState.setMarkersVisible(mapCustomizing.visible)
        mapCustomizing.route?.let { viewState.showPositions(it, ROUTE_WIDTH) }
        // Route stops become markers whose ids are their list positions, so the third stop gets id
        // 2.
        mapCustomizing.order.forEachIndexed { index, stop -> viewState.showMarker(MapMarker(index.toLong(), stop, R.drawable.ic_route_point)) }
        mapCustomizing.mapMarkers.forEach { viewState.showMarker(it) }
        // The same route is sent a second time through showDriversRoute after the markers, again
        // with ROUTE_WIDTH.
        mapCustomizing.route?.let { viewState.showDriversRoute(it, ROUTE_WIDTH) }
    }

    fun animateDriverMarker(marker: DriverMarker) {
        viewState.moveDriverMarker(marker)
    }

    fun placeDriverMarker(marker: DriverMarker) {
        viewState.showDriverMarker(marker)
    }

    protected open fun onLocationEvent(event: LocationEvent) {
        when (event) {
            is LocationEvent.LocationUpdate -> {
                // Every update refreshes the user's position, and only the initial one also calls
                // showLocation; a LocationReset does nothing here unless a subclass overrides
                // this.
                viewState.setUserLocation(event.location)
                if (event.isInitial) viewState.showLocation(event.location)
            }
            is LocationEvent.LocationReset -> Unit
        }
    }

    private fun geocodeCenter(location: Location) {
        // geocodeAddress receives only the fallback text, so the centre is stored on the resolver
        // before it is called.
        locationUseCase.setCurrentLocation(location)
        subscribe(locationUseCase.geocodeAddress(pointToMapsText),
            MapPresenterModelHandler(this), MapPresenterErrorHandler(this))
    }

    /** The centre the user moved the map to; */
    protected open fun addressReceived(address: Address2?) {}

    protected open fun errorReceived(throwable: Throwable) {
        Timber.e(throwable)
    }

    protected open fun failureReceived(throwable: Throwable) {
        Timber.e(throwable)
    }

    protected open fun messageReceived(message: String, withAnimation: Boolean) {}

    // MapPresenterBase: camera events of both map engines

    override fun refresh() {
        viewState.showLocation(locationUseCase.getLastKnownLocation())
    }

    override fun cameraMoveStarted() {}

    override fun updateCurrentLocation(location: Location, visibleBounds: MapRectangle?) {
        // visibleBounds is ignored here; only the centre is kept and queued for geocoding.
        centerLocation = location
        centerChanges.onNext(location)
    }

    override fun updateVisiblePartLocation(location: Location, visibleBounds: MapRectangle?) {
        // Only the bounds are kept; the location argument is ignored.
        this.visibleBounds = visibleBounds
    }

    override fun bubblesLayoutChanged(x: Int, y: Int) {}

    // Callbacks the map fragments send after casting to MapPresenter

    open fun onMapMovedByUser() {}

    open fun onMapCentered() {}

    open fun onZoomRatioChanged(ratio: Double) {
        // zoomRatio stays 0.0 until the first report arrives.
        zoomRatio = ratio
    }

    open fun zoomChanged() {}

    open fun onMarkerClick(markerId: String) {}

    open fun onBubbleClick(markerId: String) {}

    open fun infoWindowClicked() {}

    open fun mapMovedToPickupMarker(marker: MapMarker) {}

    companion object {
        const val ROUTE_WIDTH = 4f

        /**
         * These companion functions give code that holds a presenter access to its protected
         * hooks.
         */
        fun onAddressReceived(presenter: MapPresenter<*>, address: Address2?) =
            presenter.addressReceived(address)

        fun onErrorReceived(presenter: MapPresenter<*>, throwable: Throwable) =
            presenter.errorReceived(throwable)

        fun onFailureReceived(presenter: MapPresenter<*>, throwable: Throwable) =
            presenter.failureReceived(throwable)

        fun onMessageReceived(presenter: MapPresenter<*>, message: String, withAnimation: Boolean) =
            presenter.messageReceived(message, withAnimation)
    }
}
