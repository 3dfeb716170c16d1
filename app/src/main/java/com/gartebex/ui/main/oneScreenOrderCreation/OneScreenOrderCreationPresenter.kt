/*
 * Presenter for the one-screen order form. It keeps the loaded tariffs, the selected index,
 * whether the last driver load was empty, whether the camera is moving, and the bonuses. Moving
 * the map disables ordering. Each resolved pickup stores the address, enables ordering and loads
 * nearby drivers, whose result decides whether the pin shows an arrival time. Choosing a tariff
 * writes it to the session and reloads drivers. Ordering replaces the navigation stack with the
 * orders list and the processing screen.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.UpdatePaymentMethods
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.repository.EstimationRepository
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.NearestDriversRepository
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.Bonuses
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.models.ui.ServiceOption
import com.gartebex.repository.impl.AppFlagsStore
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.PaymentCardRepositoryImpl
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.customView.PagingState
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.DestinationAddressesScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.RangeOptionsScreen
import com.gartebex.util.toHiveApiException
import com.gartebex.util.isConnectionError
import io.reactivex.rxjava3.core.Single
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import java.util.Locale

/** Order form on one screen: */
@InjectViewState
class OneScreenOrderCreationPresenter(
    rxBusCommon: RxBusCommon,
    private val orderUseCase: UserSessionStore,
    private val appFlagsStore: AppFlagsStore,
    private val profileUseCase: ProfileRepository,
    private val loyaltyUseCase: LoyaltyRepository,
    private val cardUseCase: PaymentCardRepositoryImpl,
    router: Router,
    serviceUseCase: ServiceUseCase,
    locationUseCase: GeocodingAddressResolver,
    private val estimationUseCase: EstimationRepository,
    private val orderRepository: OrderRepository,
    private val nearestDriversUseCase: NearestDriversRepository,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<OneScreenOrderCreationView>(myAddressesUseCase, serviceUseCase, locationUseCase, rxBusCommon, router) {

    /**
     * Replaced by onTariffsLoaded. tariffIndex points into this list, and loadDrivers and
     * onDriversLoadFinished read it through getOrNull.
     */
    private var tariffs: List<ServiceOption> = emptyList()
    private var tariffIndex = 0
    /**
     * Starts as true, so before any driver load onDriversLoadFinished shows RefreshingState.
     */
    private var isDriversListEmpty = true
    /**
     * Set by the first cameraMoveStarted and cleared by addressReceived or errorReceived, so
     * repeated move events in one gesture reset the pin and button only once.
     */
    private var isMapMoving = false
    private var bonuses: Bonuses? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setFragmentTag(SCREEN_KEY)
        viewState.setTitleRes(R.string.one_screen_title)
        viewState.showTariffsLoading()
        viewState.setOrderButtonEnabled(false)
        viewState.setButtonColor(R.color.oc_text_secondary)
        // fromCallable reads serviceOptions only when subscribed. A null value becomes an empty
        // list.
        subscribe(Single.fromCallable { serviceUseCase.serviceOptions ?: emptyList() }, TariffsUpdateAction(this), LogErrorAction)
        // Each UpdatePaymentMethods event on the bus redraws the payment method from the session.
        subscribeToEvent(rxBusCommon, UpdatePaymentMethods::class.java) { showPaymentMethod() }
    }

    /** Shows what the session holds; */
    fun onScreenResumed() {
        val destinations = orderUseCase.getRecentAddresses()
        // Recent stop names are joined with " # ". For example, ["Home", "Work"] gives "Home #
        // Work", which the fragment draws with an arrow.
        viewState.showDestinationHint(destinations.joinToString(" # ") { it.name })
        // With no stops, the hint resource replaces the empty text that was just set.
        if (destinations.isEmpty()) viewState.setHintRes(R.string.where_to_go)
        // A null value becomes "", which the fragment shows as the default options label.
        viewState.showCommentHint(orderUseCase.getDeviceToken() ?: "")
        showPaymentMethod()
        // The card summary and bonuses are fetched again on every resume, not cached.
        subscribe(cardUseCase.getCardsSummary(), BalanceCheckAction(this), ReportErrorAction)
        subscribe(loyaltyUseCase.getBonuses(), BonusesLoadedAction(this), LogErrorAction)
    }

    private fun showPaymentMethod() {
        val selected = orderUseCase.getPaymentMethod()
        // The session's selected method is wrapped in a network model so the shared mapper can
        // turn it into a display model.
        viewState.showPaymentMethod(
            AddressMappers.toPaymentMethodModel(
                PaymentMethodNetworkModel(selected.kind, selected.id, selected.name, selected.details)
            )
        )
    }

    fun onTariffsLoaded(tariffs: List<ServiceOption>) {
        this.tariffs = tariffs
        // An empty list hides both the progress bar and the list. tariffIndex keeps its old value,
        // and getOrNull then yields no tariff id.
        if (tariffs.isEmpty()) {
            viewState.hideTariffs()
            return
        }
        val selectedId = orderUseCase.getLastOrderId()
        // indexOfFirst gives -1 when the last id is not present, and coerceAtLeast turns that into
        // 0. With ids [5, 7, 9], a last id of 7 gives index 1, and a last id of 3 gives index 0.
        tariffIndex = tariffs.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
        // The index is at least 0 and below the size of a non-empty list, so this lookup cannot go
        // out of range. Writing the choice back means the session always has a tariff.
        orderUseCase.selectSettingsById(tariffs[tariffIndex].id)
        viewState.showTariffsList(tariffs, tariffIndex)
    }

    fun onBonusesLoaded(bonuses: Bonuses) {
        this.bonuses = bonuses
    }

    fun onTariffSelected(id: Long) = selectTariff(id)

    fun onTariffIndexSelected(index: Int) {
        // Only stores the index. The session, the view and the drivers are not updated until the
        // next selectTariff or driver load.
        tariffIndex = index
    }

    fun selectTariff(id: Long) {
        // Runs in order: session, index, list selection, then drivers for the new tariff. An id
        // not in the list gives index 0, while the session still receives that id.
        orderUseCase.selectSettingsById(id)
        tariffIndex = tariffs.indexOfFirst { it.id == id }.coerceAtLeast(0)
        viewState.updateTariffs(tariffs, tariffIndex)
        loadDrivers()
    }

    fun onEstimateSelected(tariff: ServiceOption, estimateOrder: EstimateOrder, route: List<GeoPoint>, cost: Double?) {
        selectTariff(tariff.id)
        // The cost is rounded to whole units with Locale.US, so 12345.6 becomes "12346". A null
        // cost gives "", which hides the price.
        viewState.showPrice(cost?.let { String.format(Locale.US, "%.0f", it) } ?: "")
        // An empty route only shows the no-route message. Otherwise the stops from
        // addressPositions are drawn with the route.
        if (route.isEmpty()) viewState.showRouteError() else viewState.showRoutePoints(addressPositions(), route)
    }

    override fun cameraMoveStarted() {
        if (isMapMoving) return
        isMapMoving = true
        // The order button stays disabled and grey until addressReceived gets a non-null address.
        viewState.updatePinState(PagingState.LoadingState)
        viewState.setOrderButtonEnabled(false)
        viewState.setButtonColor(R.color.oc_text_secondary)
    }

    override fun addressReceived(address: Address2?) {
        isMapMoving = false
        viewState.removeOverlayMap()
        // A null address leaves the button disabled from cameraMoveStarted and does not load
        // drivers.
        if (address == null) {
            viewState.showPickupAddress("")
            viewState.updatePinState(PagingState.ErrorState)
            return
        }
        // The pickup is stored in the session before drivers are loaded for it.
        orderUseCase.setDefaultAddress(address)
        viewState.showPickupAddress(address.name)
        viewState.setOrderButtonEnabled(true)
        viewState.setButtonColor(R.color.oc_accent)
        loadDrivers()
    }

    override fun errorReceived(throwable: Throwable) {
        isMapMoving = false
        viewState.updatePinState(PagingState.ErrorState)
        // Checks run in this order: connection errors, then the SERVICE_NOT_SUPPORTED code, then
        // anything else, which blanks the pickup so the fragment shows its prompt.
        when {
            throwable.isConnectionError() -> viewState.showNoInternet()
            throwable.toHiveApiException()?.errorCode == SERVICE_NOT_SUPPORTED -> viewState.showServiceNotSupported()
            else -> viewState.showPickupAddress("")
        }
    }

    private fun loadDrivers() {
        // With no tariffs the id is null and is passed on as is.
        val tariffId = tariffs.getOrNull(tariffIndex)?.id
        subscribe(nearestDriversUseCase.getNearestDrivers(tariffId), { drivers ->
            viewState.showDrivers(drivers)
            // Draws the cars, then stores whether the list was empty and finishes the load. The
            // order matters because onDriversLoadFinished reads that flag.
            DriversLoadedAction(this).invoke(drivers)
        }, { error ->
            ShowErrorStateAction(this).invoke(error)
            // On failure the emptiness flag is not changed, so onDriversLoadFinished decides using
            // the previous load's value.
            DriversErrorAction(this).invoke(error)
        })
    }

    fun setDriversListEmpty(isEmpty: Boolean) {
        isDriversListEmpty = isEmpty
    }

    /** With cars near the pickup the pin shows when the first can arrive; */
    fun onDriversLoadFinished() {
        val tariffId = tariffs.getOrNull(tariffIndex)?.id
        // Without cars or a tariff, the pin shows RefreshingState and no arrival time is
        // requested.
        if (isDriversListEmpty || tariffId == null) {
            viewState.updatePinState(PagingState.RefreshingState)
            return
        }
        viewState.showCarsOnMap()
        // The arrival minutes go into the pin as LoadedPageState. If the request fails, the pin
        // falls back to RefreshingState.
        subscribe(estimationUseCase.getArrivalTime(tariffId), { minutes ->
            viewState.updatePinState(PagingState.LoadedPageState(minutes))
        }, { viewState.updatePinState(PagingState.RefreshingState) })
    }

    fun onOrderClick() {
        viewState.setProgressVisible(true)
        // The value emitted here is used as the id of the order opened in OrderProcessingScreen.
        subscribe(orderUseCase.getUserIdObservable(), { orderId ->
            viewState.setProgressVisible(false)
            ShowWaitingAction(this).invoke()
            // newRootChain clears the stack and opens the orders list with processing on top, so
            // back from processing goes to the list and not to this form.
            router.newRootChain(OrdersListScreen(), OrderProcessingScreen(orderId))
        }, { error ->
            LogErrorAction(error)
            viewState.setProgressVisible(false)
            // A null message becomes "", which hides the message view. The retry button appears on
            // every failure.
            if (error.isConnectionError()) viewState.showNoInternet() else viewState.showMessage(error.message ?: "")
            viewState.showRetryButton()
        })
    }

    fun onPickupClick() {
        // SCREEN_KEY tells the address screen which screen it was opened from.
        router.navigateTo(AddressDepartureScreen(GeocodingScreenData("addressDepartureFragment", SCREEN_KEY)))
    }

    fun onDestinationClick() {
        // With no recent stops the single-destination search opens. Otherwise the list of
        // destinations opens.
        if (orderUseCase.getRecentAddresses().isEmpty()) {
            router.navigateTo(AddressDestinationScreen(GeocodingScreenData("addressDestinationFragment", SCREEN_KEY)))
        } else {
            router.navigateTo(DestinationAddressesScreen())
        }
    }

    fun onOptionsClick() {
        router.navigateTo(RangeOptionsScreen())
    }

    fun onPaymentClick() {
        router.navigateTo(PaymentSelectionScreen())
    }

    fun onLocateMeClick() {
        // When location is disabled in AppFlagsStore, the tap does nothing.
        if (appFlagsStore.isLocationEnabled()) viewState.showLocation(locationUseCase.getLastKnownLocation())
    }

    fun onBackPressed() {
        router.exit()
    }

    private fun addressPositions(): List<GeoPoint> {
        // The work address, if any, comes first and is followed by the recent stops. Stops with no
        // position are dropped, so marker indexes in the fragment follow this filtered order.
        val stops = listOfNotNull(orderUseCase.getWorkAddress()?.address) + orderUseCase.getRecentAddresses()
        return stops.mapNotNull { it.position }
    }

    companion object {
        /**
         * Used both as this presenter's fragment tag and as the return key passed to the address
         * screens.
         */
        const val SCREEN_KEY = "oneScreenOrderCreationFragment"
        private const val SERVICE_NOT_SUPPORTED = -41308
    }
}
