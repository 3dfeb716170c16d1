/*
 * Presenter for the home map, built on MapPresenter's camera and geocoding callbacks. A camera
 * move hides the footer, address and accept controls until the centre's address or an error
 * arrives. That address becomes the session's pickup unless the map still sits within
 * PICKED_RADIUS of a pickup chosen elsewhere, and it triggers loading of drivers, arrival time and
 * pickup points. onResume reconciles shownPickup and pickedLocation with the session.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import android.graphics.Color
import android.location.Location
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.domain.repository.EstimationRepository
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.NearestDriversRepository
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.AddressMappers
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.models.ui.LocationEvent
import com.gartebex.repository.impl.AppFlagsStore
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.customView.PagingState
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.AgreementScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.util.toHiveApiException
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.net.ConnectException

/** Home screen: */
@InjectViewState
class DepartureMapPresenter(
    locationUseCase: GeocodingAddressResolver,
    serviceUseCase: ServiceUseCase,
    private val nearestDriversUseCase: NearestDriversRepository,
    router: Router,
    rxBusCommon: RxBusCommon,
    private val estimationUseCase: EstimationRepository,
    private val profileUseCase: ProfileRepository,
    private val orderUseCase: UserSessionStore,
    private val appFlagsStore: AppFlagsStore,
    private val orderRepository: OrderRepository,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<IDepartureMapView>(myAddressesUseCase, serviceUseCase, locationUseCase, rxBusCommon, router) {

    /** True from the first camera move until the address of the new centre arrives. */
    private var isMapMoving = false
    private var footerHeight = 0f
    /** The pickup this screen put in the session; another one there was picked elsewhere (the address search). */
    private var shownPickup: ClientAddress? = null
    /** Where a pickup picked elsewhere lies: the map goes there and keeps its name while centred on it. */
    private var pickedLocation: Location? = null
    /** Pickup points drawn on the map, by marker id. */
    private val pickupPoints = mutableMapOf<Long, PickupPointBubble>()
    /** Their addresses, tied to the point: a tapped one becomes the session's pickup. */
    private val pickupAddresses = mutableMapOf<Long, ClientAddress>()

    /**
     * The pin shows loading until the first address arrives, and the locate-me button starts
     * dimmed when the location flag is off.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setFragmentTag(SCREEN_KEY)
        viewState.setMenuMode(true)
        viewState.updatePinState(PagingState.LoadingState)
        if (appFlagsStore.isLocationEnabled()) viewState.restoreLocateMe() else viewState.dimLocateMe()
    }

    fun onResume() {
        viewState.setRegistrationMode(profileUseCase.isAvatarSet())
        viewState.requestActivityAction()
        // Favourites reload on every resume; on failure, null is passed to the view.
        subscribe(myAddressesUseCase.getMyAddresses(), { viewState.setFavoriteAddresses(it) }, {
            Timber.e(it)
            viewState.setFavoriteAddresses(null)
        })
        val pickup = orderUseCase.getWorkAddress()
        // There is nothing to reconcile until this screen has set a pickup itself, or when the
        // session has none. The identity check means only a different object is adopted, even if
        // it equals the shown one.
        if (shownPickup == null || pickup == null || pickup === shownPickup) return
        shownPickup = pickup
        viewState.setAddressName(pickup.address.name)
        // A pickup with a position moves the map there and is remembered. A pickup without a
        // position clears pickedLocation, so the next address replaces it.
        pickedLocation = pickup.address.position?.let { AddressMappers.toLocation(it) }?.also { viewState.showLocation(it) }
    }

    /** A new map view centres on a pickup picked elsewhere, else on the user's location. */
    override fun refresh() {
        pickedLocation?.let { viewState.showLocation(it) } ?: super.refresh()
    }

    fun isDrawerLockRequired(): Boolean = !profileUseCase.isAvatarSet()

    fun setFooterHeight(height: Float) {
        footerHeight = height
    }

    /**
     * After the base class handles the event, the locate-me button follows it; other event kinds
     * leave the button as it is.
     */
    override fun onLocationEvent(event: LocationEvent) {
        super.onLocationEvent(event)
        when (event) {
            is LocationEvent.LocationUpdate -> viewState.restoreLocateMe()
            is LocationEvent.LocationReset -> viewState.dimLocateMe()
        }
    }

    override fun cameraMoveStarted() {
        // The camera can report several starts in one gesture. The flag makes the hiding run once,
        // and only addressReceived or errorReceived clear it.
        if (isMapMoving) return
        isMapMoving = true
        viewState.updatePinState(PagingState.LoadingState)
        viewState.hideFooter()
        viewState.hideLocateMe()
        viewState.hideAddress()
        viewState.hideMessage()
        viewState.disableAccept()
    }

    override fun bubblesLayoutChanged(x: Int, y: Int) {
        viewState.movePinTo(x, y)
    }

    override fun addressReceived(address: Address2?) {
        isMapMoving = false
        viewState.showFooter()
        viewState.showLocateMe()
        viewState.showAddress()
        viewState.removeOverlayMap()
        // A failed lookup blanks the name, shows the error pin and returns before drivers or
        // pickup points load.
        if (address == null) {
            viewState.setAddressName("")
            viewState.updatePinState(PagingState.ErrorState)
            return
        }
        // True only when both locations exist and lie within PICKED_RADIUS. A centre 30 m from the
        // picked point keeps the picked pickup; at 80 m, pickedLocation is cleared and the
        // geocoded address becomes the default. shownPickup is then read back from the session, so
        // onResume's identity check compares against what the session now holds.
        val isAtPicked = pickedLocation?.let { picked -> centerLocation?.let { it.distanceTo(picked) <= PICKED_RADIUS } } == true
        if (!isAtPicked) {
            pickedLocation = null
            orderUseCase.setDefaultAddress(address)
            shownPickup = orderUseCase.getWorkAddress()
        }
        viewState.setAddressName(shownPickup?.address?.name ?: address.name)
        viewState.showAcceptButton()
        loadDrivers()
        loadPickupPoints()
    }

    override fun errorReceived(throwable: Throwable) {
        Timber.e(throwable)
        isMapMoving = false
        viewState.showFooter()
        viewState.showLocateMe()
        viewState.showAddress()
        viewState.updatePinState(PagingState.ErrorState)
        // The pin shows an error in every case. A connection failure is checked first, then the
        // API error code, and any other error only blanks the address name.
        when {
            throwable is ConnectException -> viewState.showMessage(R.string.error_network)
            throwable.toHiveApiException()?.errorCode == SERVICE_NOT_SUPPORTED -> viewState.showServiceNotSupported()
            else -> viewState.setAddressName("")
        }
    }

    private fun loadDrivers() {
        // The tariff is the first service option's id. Drivers are requested even when it is null,
        // but the arrival time needs it.
        val tariffId = serviceUseCase.serviceOptions?.firstOrNull()?.id
        subscribe(nearestDriversUseCase.getNearestDrivers(tariffId), { drivers ->
            viewState.updateDriverMarkers(drivers)
            // The map views' moveDriverMarker makes a car visible; their showDriverMarker hides it.
            viewState.moveDriverMarkers()
        }, { Timber.e(it) })
        // Without a tariff, the pin goes to its refreshing state and no arrival time is fetched; a
        // failed arrival-time request also ends there.
        if (tariffId == null) {
            viewState.updatePinState(PagingState.RefreshingState)
            return
        }
        subscribe(estimationUseCase.getArrivalTime(tariffId), { minutes ->
            viewState.updatePinState(PagingState.IdleState)
            viewState.updatePinState(PagingState.LoadedPageState(minutes))
        }, {
            Timber.e(it)
            viewState.updatePinState(PagingState.RefreshingState)
        })
    }

    /** The pickup points of the visible area: a marker and a bubble naming it; a tap moves the map there. */
    private fun loadPickupPoints() {
        // With no visible bounds yet, the elvis return leaves the method before any request is
        // made.
        subscribe(myAddressesUseCase.getPickupPoints(visibleBounds ?: return), { points ->
            points.forEach { point ->
                val marker = MapMarker(point.info?.markerId ?: return@forEach, point.address.address.position,
                    R.drawable.ic_pickup_point, Color.BLACK)
                val bubble = PickupPointBubble(marker, point.info)
                // Points without info or a marker id are skipped. Both maps are keyed by marker id
                // and never cleared, so points from earlier areas stay in them, and each load
                // overwrites the address for an id.
                pickupAddresses[marker.id] = point.address
                viewState.showMarker(marker)
                // put returns null only for an id not seen before, so updatePickupBubble runs once
                // per point. The stored bubble is still replaced, and showPickupBubble runs on
                // every load.
                if (pickupPoints.put(marker.id, bubble) == null) viewState.updatePickupBubble(bubble)
                viewState.showPickupBubble(bubble)
            }
        }, { Timber.e(it) })
    }

    override fun onMarkerClick(markerId: String) {
        // Marker ids arrive as strings; a non-numeric or unknown id finds no bubble, and the click
        // is ignored.
        pickupPoints[markerId.toLongOrNull()]?.let { viewState.showPickupPointMarker(it.pickupPoint) }
    }

    override fun onBubbleClick(markerId: String) = onMarkerClick(markerId)

    /** The map goes onto the point: it is the pickup, and keeps its name while the map is centred there. */
    override fun mapMovedToPickupMarker(marker: MapMarker) {
        // A marker with no stored address is ignored. shownPickup is set to the same object given
        // to the session, so the next onResume does not treat it as a change. A point without a
        // position leaves pickedLocation null.
        val pickup = pickupAddresses[marker.id] ?: return
        orderUseCase.setHomeAddress(pickup)
        shownPickup = pickup
        pickedLocation = pickup.address.position?.let { AddressMappers.toLocation(it) }
    }

    fun onCurrentLocationClick() {
        // With location off, the button asks for permission instead of moving the map.
        if (appFlagsStore.isLocationEnabled()) {
            viewState.showLocation(locationUseCase.getLastKnownLocation())
        } else {
            viewState.requestLocationPermissions()
        }
    }

    fun onDisabledCurrentLocationClick() {
        viewState.requestLocationPermissions()
    }

    fun onAcceptClick() {
        router.navigateTo(OrderCreationScreen(SCREEN_KEY))
    }

    fun onChangeAddressClick(addressName: String) {
        router.navigateTo(AddressDepartureScreen(GeocodingScreenData("addressDepartureFragment", SCREEN_KEY)))
    }

    fun onChooseAddressClick() {
        router.navigateTo(AddressDestinationScreen(GeocodingScreenData("addressDestinationFragment", SCREEN_KEY)))
    }

    fun onFavoriteAddressSelected(address: FavoriteAddress) {
        orderUseCase.setWorkAddressCache(address.details)
        router.navigateTo(OrderCreationScreen(SCREEN_KEY))
    }

    fun onRegistrationClick() {
        router.navigateTo(AgreementScreen(SCREEN_KEY))
    }

    fun onMenuClick() {
        viewState.openSlidingMenu()
    }

    fun onBackPressed() {
        router.exit()
    }

    companion object {
        /**
         * Used as this screen's fragment tag and passed to every screen it opens.
         */
        const val SCREEN_KEY = "departureMapFragment"
        /**
         * The API error code that errorReceived answers with the service-not-supported view.
         */
        private const val SERVICE_NOT_SUPPORTED = -41308
        /** Metres from a pickup picked elsewhere within which the map's centre is taken as that pickup. */
        private const val PICKED_RADIUS = 50f
    }
}
