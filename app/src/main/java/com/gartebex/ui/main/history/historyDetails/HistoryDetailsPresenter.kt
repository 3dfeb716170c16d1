/*
 * Loads one past order by the id in the summary it was given. It fills the details screen with the
 * order's stops, comment, check and map route, and turns the stops into a new order on repeat or
 * reverse. loadShortOrderInfo has to run before the first view attaches. Most failures are logged
 * and shown as a message.
 */
package com.gartebex.ui.main.history.historyDetails

import com.gartebex.domain.MapCustomization
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.repository.HistoryRepository
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.AddressMappers
import com.gartebex.models.ui.CheckItem
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderDetails
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.repository.impl.AddressDetailSource
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.util.getErrorMessage
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** One finished order: map, route, check; repeat, reverse or delete it. */
@InjectViewState
class HistoryDetailsPresenter(
    private val router: Router,
    private val rxBusCommon: RxBusCommon,
    private val serviceRepository: ServiceUseCase,
    private val orderUseCase: UserSessionStore,
    private val historyUseCase: HistoryRepository,
    private val locationUseCase: GeocodingAddressResolver,
    private val orderProcessingUseCase: OrderRepository,
    private val addressDetailSource: AddressDetailSource,
    private val appSettingsUseCase: PreferencesStore
) : BasePresenter<HistoryDetailsView>() {

    /**
     * Null until loadShortOrderInfo is called; while it is null, first attach and delete
     * confirmation both do nothing.
     */
    private var shortOrderInfo: ShortOrderInfo? = null
    /**
     * Empty until the order loads, so a route button pressed earlier does nothing.
     */
    private var addresses: List<ClientAddress> = emptyList()

    fun loadShortOrderInfo(shortOrderInfo: ShortOrderInfo) {
        this.shortOrderInfo = shortOrderInfo
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val info = shortOrderInfo ?: return
        // The map stays hidden until the route request finishes. hideMap and showMapWithDelay
        // share one tag, so only the later of the two is replayed.
        viewState.hideMap()
        viewState.showMapFragment()
        info.orderTime?.let { viewState.showOrderDateTime(it) }
        subscribe(orderProcessingUseCase.getOrderInfo(info.id), { onOrderLoaded(it) }, {
            Timber.e(it)
            viewState.showMessage(it.getErrorMessage())
        })
    }

    private fun onOrderLoaded(order: OrderInfo) {
        addresses = order.addresses
        viewState.showAddresses(ArrayList(order.addresses))
        // A null or blank comment is not shown at all.
        order.comment?.takeIf { it.isNotBlank() }?.let { viewState.showOrderComment(it) }
        // The check needs a second request; if it fails, the error is only logged and no check
        // appears. A null item list becomes an empty check.
        subscribe(orderProcessingUseCase.getOrderInfoFinished(order.id), { finished ->
            val checkItems = order.check.items?.map { CheckItem(it.title, it.cost) } ?: emptyList()
            viewState.showCheck(ArrayList(checkItems), finished)
        }, { Timber.e(it) })
        drawRoute(order)
    }

    /** The route line follows the stops when it arrives. */
    private fun drawRoute(order: OrderInfo) {
        // Both the first and the last stop need a position. If either lacks one, nothing is
        // requested and the map stays hidden.
        val start = order.addresses.firstOrNull()?.address?.position ?: return
        val end = order.addresses.lastOrNull()?.address?.position ?: return
        val mapCustomization = MapCustomization(true, order = OrderDetails(start, end).toOrder())
        // Each coordinate pair is swapped into GeoPoint, so [10.0, 20.0] becomes GeoPoint(20.0,
        // 10.0), and a missing geometry leaves the route null. On failure the map is still shown,
        // without a route.
        subscribe(addressDetailSource.getAddressDetail(order.id), { line ->
            mapCustomization.route = line.geometry?.coordinates?.map { GeoPoint(it[1], it[0]) }
            showMap(mapCustomization)
        }, {
            Timber.e(it)
            showMap(mapCustomization)
        })
    }

    private fun showMap(mapCustomization: MapCustomization) {
        viewState.customizeMap(mapCustomization)
        viewState.showMapWithDelay()
    }

    fun onRepeatRouteClick() {
        orderRoute(addresses)
    }

    fun onReverseRouteClick() {
        orderRoute(addresses.reversed())
    }

    /** First address as pickup, the rest as destinations; then order creation. */
    private fun orderRoute(route: List<ClientAddress>) {
        // Example: reversing stops A, B, C makes C the pickup, then sets B and A as destinations
        // in that order.
        val departure = route.firstOrNull() ?: return
        // These session changes happen before the service request, so they remain even if the
        // request fails.
        departure.address.position?.let { locationUseCase.setCurrentLocation(AddressMappers.toLocation(it)) }
        orderUseCase.clearTariff()
        orderUseCase.setHomeAddress(departure)
        route.drop(1).forEach { orderUseCase.setWorkAddressCache(it) }
        subscribe(serviceRepository.requestServiceWithPayment(), {
            // For the stub kind, the service description is shown and the screen stays here
            // instead of opening order creation.
            if (serviceRepository.serviceKind == "stub") {
                viewState.showMessage(serviceRepository.serviceDescription)
            } else if (appSettingsUseCase.isDarkTheme()) {
                // newRootScreen resets the navigation stack, so back from order creation does not
                // return here. The dark-theme setting picks the single-screen variant.
                router.newRootScreen(OneScreenOrderCreation())
            } else {
                router.newRootScreen(OrderCreationScreen())
            }
        }, {
            Timber.e(it)
            viewState.showMessage(it.getErrorMessage())
        })
    }

    /** The history list drops the row when it is shown again, by the id left here. */
    fun onDeleteConfirmed() {
        val info = shortOrderInfo ?: return
        subscribe(historyUseCase.deleteHistoryOrder(info.id), {
            // The id is recorded only after the deletion succeeds, and before the screen is left.
            historyUseCase.setOrderId(info.id)
            router.exit()
        }, {
            Timber.e(it)
            viewState.showMessage(it.getErrorMessage())
        })
    }

    fun onBackClick() {
        router.exit()
    }
}
