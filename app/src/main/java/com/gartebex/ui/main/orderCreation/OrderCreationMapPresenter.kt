/*
 * Drives the map-based order form. loadOrderData fills the view from the session store and the
 * repositories. observeEstimations subscribes PresenterEstimateHandler to an estimation stream,
 * and onEstimationReceived keeps the latest estimation and draws its route. The saved estimation,
 * the map padding and the bonuses are shared state. refresh and refreshMap redraw from the
 * estimation, drawRoute fits the map with the padding, and onOrderButtonClick reads the bonus
 * balance before it sends the order through the router.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.UpdatePaymentMethods
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.GpsPolyline
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.models.ui.Bonuses
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.models.ui.EstimationModel
import com.gartebex.models.ui.ServiceOption
import com.gartebex.repository.impl.AppFlagsStore
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.PaymentCardRepositoryImpl
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.DestinationAddressesScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.RangeOptionsScreen
import com.gartebex.ui.navigation.Screens
import com.gartebex.ui.navigation.TimePickerScreen
import io.reactivex.rxjava3.core.Observable
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.math.BigDecimal
import java.util.Locale

/** The order form: */
@InjectViewState
class OrderCreationMapPresenter(
    rxBusCommon: RxBusCommon,
    private val orderUseCase: UserSessionStore,
    private val appFlagsStore: AppFlagsStore,
    private val profileUseCase: ProfileRepository,
    private val loyaltyUseCase: LoyaltyRepository,
    private val cardUseCase: PaymentCardRepositoryImpl,
    router: Router,
    serviceUseCase: ServiceUseCase,
    locationUseCase: GeocodingAddressResolver,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<OrderCreationView>(myAddressesUseCase, serviceUseCase, locationUseCase, rxBusCommon, router) {

    /**
     * onBackPressed returns to this key when Screens.createFrom turns it into a screen, and exits
     * otherwise.
     */
    private var previousScreen: String? = null
    /**
     * Passed to the route fit in drawRoute. It stays 0 until setMapPadding is called.
     */
    private var mapPadding = 0f
    private var tariffIndex = 0
    /**
     * Kept even when its route is too short to draw, so that refresh and refreshMap can redraw
     * without a new estimation.
     */
    private var estimation: EstimationModel? = null
    /**
     * Compared by identity, so passing the same Observable again adds no second subscription.
     */
    private var estimationSource: Observable<EstimationModel>? = null
    private var bonuses: Bonuses? = null
    /** The bonus sheet is offered once per order form, before the first send. */
    private var isBonusPaymentOffered = false

    /**
     * Each UpdatePaymentMethods event re-reads the stored payment method and shows it again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setFragmentTag(SCREEN_KEY)
        subscribeToEvent(rxBusCommon, UpdatePaymentMethods::class.java) { showPaymentMethod() }
    }

    fun setPreviousScreen(previousScreenKey: String?) {
        previousScreen = previousScreenKey
    }

    fun onScreenResumed() {
        locationUseCase.startTracking()
        if (appFlagsStore.isLocationEnabled()) viewState.enableLocateMe() else viewState.dimLocateMe()
    }

    /** Tracking runs on for the order's screens after this one; MainActivity stops it in onStop. */
    fun onScreenPaused() {
    }

    /** Shows what the session holds; */
    fun loadOrderData() {
        orderUseCase.getWorkAddress()?.let { viewState.showDepartureAddress(it, true) }
        showDestinations()
        viewState.setCurrency(serviceUseCase.serviceOptionValue)
        showTariffs()
        showPaymentMethod()
        // A null favourites list counts as 0, and 0 shows an empty label instead of "0".
        val optionsCount = orderUseCase.getFavoriteIds()?.size ?: 0
        viewState.showOptionsCount(if (optionsCount > 0) optionsCount.toString() else "")
        viewState.setCommentChecked(!orderUseCase.getDeviceToken().isNullOrEmpty())
        val time = orderUseCase.getTimeSetting()
        // Only a time setting of type absolute shows its value and the booking button. A null
        // setting or any other type falls back to the icon and the send text.
        if (time?.type == TIME_ABSOLUTE) {
            viewState.showOrderTime(time.value)
            viewState.showToBookButton()
        } else {
            viewState.showTimeOrderIcon()
            viewState.setSendButtonText()
        }
        subscribe(cardUseCase.getCardsSummary(), PresenterNegativeCheckLambda(this), PresenterErrorHandler(this))
        // Bonus errors are only logged, so bonuses keeps its earlier value, which is null on a
        // first load.
        subscribe(loyaltyUseCase.getBonuses(), PresenterResultHandler(this), LogErrorAction)
    }

    private fun showDestinations() {
        val destinations = orderUseCase.getRecentAddresses()
        // With no destinations the view shows the placeholder text and hides the city and route
        // info.
        if (destinations.isEmpty()) {
            viewState.setDestinationNameResource(R.string.where_to_go)
            viewState.hideCityDestination()
            viewState.hideRouteInfo()
            return
        }
        // '#' is drawn as an arrow between the stops.
        val text = destinations.joinToString(" # ") { it.name }
        viewState.setDestinationNameColor(R.color.text_white)
        // Names Home, Work and Gym give "Home # Work # Gym", whose last '#' is at index 12. A
        // single stop has no '#', so -1 is raised to 0.
        viewState.showDestinationName(text, text.lastIndexOf('#').coerceAtLeast(0))
        val city = destinations.last().cityName
        // The city comes from the last destination, and an empty city name hides the city field.
        if (city.isNotEmpty()) viewState.setCityDestinationText(city) else viewState.hideCityDestinationAddress()
    }

    private fun showTariffs() {
        val tariffs = serviceUseCase.serviceOptions ?: return
        val selectedId = orderUseCase.getLastOrderId()
        val selected = tariffs.indexOfFirst { it.id == selectedId }
        // With tariff ids 5, 7 and 9 and stored id 7 the index is 1. With stored id 3 the index is
        // -1, so tariff 5 is stored as selected and index 0 is shown. An empty list stores nothing
        // and shows index 0.
        if (selected < 0 && tariffs.isNotEmpty()) orderUseCase.selectSettingsById(tariffs[0].id)
        tariffIndex = selected.coerceAtLeast(0)
        viewState.showTariffList(tariffs, tariffIndex)
    }

    private fun showPaymentMethod() {
        val selected = orderUseCase.getPaymentMethod()
        viewState.showPaymentMethod(
            AddressMappers.toPaymentMethodModel(
                PaymentMethodNetworkModel(selected.kind, selected.id, selected.name, selected.details)
            )
        )
    }

    /** Each estimation of the tariff list draws the route; subscribed once per source. */
    fun observeEstimations(estimations: Observable<EstimationModel>) {
        if (estimations === estimationSource) return
        estimationSource = estimations
        subscribe(estimations, PresenterEstimateHandler(this), LogErrorAction)
    }

    fun onBonusesReceived(bonuses: Bonuses) {
        this.bonuses = bonuses
    }

    fun onEstimationReceived(estimation: EstimationModel) {
        // The estimation is saved before the size check, so refreshMap can reuse it even when it
        // has no drawable route.
        this.estimation = estimation
        val route = estimation.route
        if (route.size < 2) {
            viewState.hideRouteInfo()
            return
        }
        viewState.drawRoute(route, addressPositions())
        // distanceBetween gives metres, so the sum is divided by 1000 and printed with one decimal
        // in Locale.US, which keeps a dot. A route of 1234 m shows as 1.2.
        viewState.showRouteLength(String.format(Locale.US, "%.1f", routeLength(route) / 1000))
    }

    fun drawRoute(routePolyline: GpsPolyline, addressPositionList: List<GeoPoint>) {
        // Clearing first keeps old lines and markers from piling up. Marker ids are the stop
        // indexes, and the fit covers the line points plus the stops.
        viewState.clearRoute()
        viewState.showPositions(routePolyline.points, routePolyline.width)
        addressPositionList.forEachIndexed { index, position ->
            viewState.showMarker(MapMarker(index.toLong(), position, R.drawable.ic_route_point))
        }
        viewState.showDriversRoute(routePolyline.points + addressPositionList, mapPadding)
    }

    fun setMapPadding(padding: Float) {
        mapPadding = padding
    }

    /** A map laid out or ready (Google's may be after the route came) fits that route, not the user's place. */
    override fun refresh() {
        estimation?.takeIf { it.route.size > 1 }?.let { onEstimationReceived(it) } ?: super.refresh()
    }

    fun refreshMap() {
        // Unlike refresh, this uses any saved estimation. One with fewer than two points hides the
        // route info instead of resetting the zoom.
        estimation?.let { onEstimationReceived(it) } ?: viewState.refreshZoom()
    }

    fun onTariffSelected(id: Long) {
        orderUseCase.selectSettingsById(id)
        val optionsCount = orderUseCase.getFavoriteIds()?.size ?: 0
        viewState.showOptionsCount(if (optionsCount > 0) optionsCount.toString() else "")
    }

    fun onTariffClicked(id: Long) = onTariffSelected(id)

    fun onTariffIndexChanged(index: Int) {
        tariffIndex = index
    }

    fun onTariffConfirmed(tariff: ServiceOption, estimateOrder: EstimateOrder, route: List<GeoPoint>, cost: Double?) {
        onTariffSelected(tariff.id)
        // The confirmed tariff's estimate is wrapped in a one-entry map with the given route and
        // sent through the same handler type that observeEstimations subscribes.
        PresenterEstimateHandler(this).invoke(EstimationModel(mapOf(tariff.id to estimateOrder), route))
    }

    fun onOrderButtonClick() {
        val balance = bonuses?.balance
        // With a balance of 50 the first click shows the bonus sheet and stops, and the flag then
        // lets the second click send. A null, zero or negative balance sends at once.
        if (!isBonusPaymentOffered && balance != null && balance.signum() > 0) {
            isBonusPaymentOffered = true
            viewState.showBonusPayment()
            return
        }
        subscribe(orderUseCase.getUserIdObservable(), { orderId ->
            // The order is made: the next order form starts without this one's destinations, time and bonuses.
            orderUseCase.clearTariff()
            orderUseCase.clearCache()
            orderUseCase.setBonuses(BigDecimal.ZERO)
            // newRootChain makes the orders list the root and puts the processing screen for the
            // new id on top of it.
            router.newRootChain(OrdersListScreen(), OrderProcessingScreen(orderId))
        }, { error ->
            Timber.e(error)
            viewState.showMessage(error.message ?: "")
        })
    }

    fun onAddDestinationClick() {
        router.navigateTo(AddressDestinationScreen(GeocodingScreenData("addressDestinationFragment", SCREEN_KEY)))
    }

    fun onDestinationAddressClick() {
        if (orderUseCase.getRecentAddresses().isEmpty()) onAddDestinationClick()
        else router.navigateTo(DestinationAddressesScreen())
    }

    fun onDepartureNameClick(departureName: String) {
        router.navigateTo(AddressDepartureScreen(GeocodingScreenData("addressDepartureFragment", SCREEN_KEY)))
    }

    fun onEntranceClick() {
        orderUseCase.getWorkAddress()?.let { router.navigateTo(AddressDetailsEditScreen(null, it)) }
    }

    fun onOptionsClick() {
        router.navigateTo(RangeOptionsScreen())
    }

    fun onTimerClick() {
        router.navigateTo(TimePickerScreen())
    }

    fun onTimerCloseClick() {
        orderUseCase.clearCache()
        viewState.showTimeOrderIcon()
        viewState.setSendButtonText()
    }

    fun onPaymentMethodClick() {
        router.navigateTo(PaymentSelectionScreen())
    }

    fun onTopUpClick() {
        router.navigateTo(PaymentSelectionScreen())
    }

    /** Pays the debt from the selected payment method. */
    fun onDebtPayClick() {
        // A payment method without an id returns before subscribing. On success the whole form is
        // loaded again from the store.
        subscribe(cardUseCase.selectCard(orderUseCase.getPaymentMethod().id ?: return), { loadOrderData() }, { error ->
            Timber.e(error)
            viewState.showMessage(error.message ?: "")
        })
    }

    fun onLocateMe() {
        viewState.showLocation(locationUseCase.getLastKnownLocation())
    }

    fun onLocateMeUnavailable() {
        if (appFlagsStore.isLocationEnabled()) viewState.checkLocationSettings() else viewState.requestLocation()
    }

    fun onBackPressed() {
        val screen = previousScreen?.let { Screens.createFrom(it) }
        // A key that Screens.createFrom cannot turn into a screen also falls through to exit.
        if (screen != null) router.backTo(screen) else router.exit()
    }

    private fun addressPositions(): List<GeoPoint> {
        // The departure comes first, then the destinations, and stops without a position are
        // dropped. With a departure and two destinations where the first lacks a position, markers
        // 0 and 1 are the departure and the second destination.
        val stops = listOfNotNull(orderUseCase.getWorkAddress()?.address) + orderUseCase.getRecentAddresses()
        return stops.mapNotNull { it.position }
    }

    private fun routeLength(route: List<GeoPoint>): Double =
        route.zipWithNext { a, b ->
            val result = FloatArray(1)
            android.location.Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
            result[0].toDouble()
        }.sum()

    companion object {
        // Used as this screen's fragment tag and as the return key handed to the address screens.
        const val SCREEN_KEY = "orderCreationFragment"
        private const val TIME_ABSOLUTE = "absolute"
    }
}
