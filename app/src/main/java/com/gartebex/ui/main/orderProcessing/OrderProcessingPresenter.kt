/*
 * Drives the screen that follows one placed order. Each load of the order info updates the view
 * and, when the stops changed, rebuilds the route; processOrderState then either leaves for
 * another screen or schedules the next load. Loads start on the first attach, on a reattach, on a
 * matching PushOrderStatus event and after an accepted price step, and the orderLoading flag keeps
 * them from overlapping. currentOrder and processedStatus hold the previous answer, so changes in
 * the route, the status and the search state can be detected. The call, chat, fix-price and edit
 * actions read currentOrder and use orderId, which setOrderInfoId must set before the first load.
 */
package com.gartebex.ui.main.orderProcessing

import android.content.Context
import android.util.TypedValue
import com.gartebex.OrderState
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.ActionRunner
import com.gartebex.domain.MapCustomization
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.ui.CarInfo
import com.gartebex.models.ui.ChatPath
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.models.ui.OrderDetails
import com.gartebex.models.ui.OrderInfo
import com.gartebex.repository.impl.AddressDetailSource
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.NearestDriversRepositoryImpl
import com.gartebex.repository.impl.PaymentCardRepositoryImpl
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.ChatScreen
import com.gartebex.ui.navigation.EditOrderCommentScreen
import com.gartebex.ui.navigation.EditOrderOptionsScreen
import com.gartebex.ui.navigation.OrderCompletionScreen
import com.gartebex.ui.navigation.OrderProlongationScreen
import com.gartebex.ui.navigation.OrderWaitingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.ProcessingDestinationAddressScreen
import com.gartebex.util.ViewUtils
import com.gartebex.util.formatTime
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.math.BigDecimal
import java.util.Locale

/** Tracks one order on the shared timer (id 2) and PushOrderStatus; leaves for waiting, prolongation, completion. */
@InjectViewState
class OrderProcessingPresenter(
    private val context: Context,
    rxBusCommon: RxBusCommon,
    router: Router,
    serviceUseCase: ServiceUseCase,
    private val addressDetailSource: AddressDetailSource,
    private val nearestDriversRepository: NearestDriversRepositoryImpl,
    private val paymentCardRepository: PaymentCardRepositoryImpl,
    private val preferencesStore: PreferencesStore,
    private val appSettings: PreferencesStore,
    val orderRepository: OrderRepository,
    private val userSessionStore: UserSessionStore,
    locationUseCase: GeocodingAddressResolver,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<OrderProcessingView>(myAddressesUseCase, serviceUseCase, locationUseCase, rxBusCommon, router) {

    /**
     * Stays 0 until setOrderInfoId is called; a load that starts before then asks for order 0.
     */
    private var orderId: Long = 0L
    /** State of the last loaded order, null before the first answer. */
    var orderState: OrderState? = null
    /**
     * The last loaded order, null until the first successful answer. Most actions below return
     * early or fall back to empty values while it is null.
     */
    private var currentOrder: OrderInfo? = null
    /** Status when the state was last processed; the waiting screen opens only on the car's arrival. */
    private var processedStatus: Int? = null
    /**
     * Set in refresh and cleared in handleOrderInfo and handleError; while it is set, further
     * refresh calls skip the network load.
     */
    private var orderLoading = false
    /** Set while the fix-price dialog scene is shown. */
    var isLoaderShown = false
    /**
     * The price that the plus and minus buttons step from; it is set when the dialog opens and
     * after each accepted step.
     */
    private var fixedPrice: BigDecimal? = null
    /**
     * Starts at 15 and moves by one per zoom click, so two plus clicks send 17 to the view.
     */
    private var zoom = DEFAULT_ZOOM

    /** The map of this screen: customizations go through the MapPresenter base to the view's map. */
    val mapView = MapView()

    private var lastCustomization: MapCustomization? = null

    /** A customization without a route keeps the drawn route; the last one is redrawn on refresh. */
    inner class MapView {
        fun applyCustomization(mapCustomization: MapCustomization) {
            // The incoming object itself is changed, so a caller still holding it also sees the
            // borrowed route.
            if (mapCustomization.route == null) mapCustomization.route = lastCustomization?.route
            lastCustomization = mapCustomization
            applyMapCustomizing(mapCustomization)
        }
    }

    /**
     * Must run before the first load; it also selects the same order in the repository.
     */
    fun setOrderInfoId(orderId: Long) {
        this.orderId = orderId
        orderRepository.selectOrder(orderId)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This order's push reloads it; one with a location is a chat request, marking the chat icon.
        subscribeToEvent(rxBusCommon, PushOrderStatus::class.java) { pushOrderStatus ->
            if (pushOrderStatus.orderId == null || pushOrderStatus.orderId == orderId) {
                // A push with no order id is treated as meant for this order as well.
                if (pushOrderStatus.location != null) viewState.showChatBadge()
                refresh()
            }
        }
        // The first load starts at once instead of waiting for a push.
        refresh()
    }

    /**
     * On the first attach currentOrder is still null, so this check adds no second load to the one
     * started by onFirstViewAttach.
     */
    override fun attachView(view: OrderProcessingView) {
        super.attachView(view)
        // On reattach a load runs at once only when no load is scheduled.
        if (ActionRunner(2).currentAction == null && currentOrder != null) refresh()
    }

    override fun detachView(view: OrderProcessingView) {
        super.detachView(view)
        // Polling stops while no view is attached.
        ActionRunner(2).cancel()
    }

    /**
     * The last map customization is redrawn on every call, even while a load is running; only the
     * network load is guarded. For example, two quick pushes redraw the map twice but fetch the
     * order once.
     */
    override fun refresh() {
        lastCustomization?.let { applyMapCustomizing(it) }
        if (!orderLoading) {
            orderLoading = true
            subscribe(orderRepository.getOrderInfo(orderId), { handleOrderInfo(it) }, FailureHandler(this))
        }
    }

    /**
     * Polling goes on only through this method: processOrderState calls it when no screen change
     * applies, and handleError calls it after a failure.
     */
    private fun scheduleRefresh() {
        ActionRunner(2).apply {
            setAction(RefreshAction(this@OrderProcessingPresenter))
            start()
        }
    }

    /** A failed load is logged and retried on the next tick of the timer. */
    fun handleError(e: Throwable) {
        Timber.e(e)
        // The flag must be cleared before rescheduling, or the next refresh would skip its load.
        orderLoading = false
        scheduleRefresh()
    }

    private fun handleOrderInfo(order: OrderInfo) {
        orderLoading = false
        val state = OrderState.fromStatus(order.status)
        // Read before currentOrder is replaced, so showOrder can tell whether the order has just
        // entered the search state.
        val previousStatus = currentOrder?.status
        // The address lists are compared with equals. On the first answer currentOrder is null, so
        // the route always counts as changed and is drawn.
        val routeChanged = currentOrder?.addresses != order.addresses
        orderState = state
        currentOrder = order
        showOrder(state, order, routeChanged, previousStatus)

        // The first and last stops give the route ends; an order with a single stop uses the same
        // point for both.
        val start = order.addresses.firstOrNull()?.address?.position
        val end = order.addresses.lastOrNull()?.address?.position
        // The route is fetched again only when the stops changed; otherwise the state goes on at once.
        if (routeChanged && start != null && end != null) {
            // BuildRouteAction selects order.id in the repository and then calls buildRoute with
            // the same points and state.
            BuildRouteAction(this, start, end, state).invoke(order.id)
        } else {
            processOrderState(state, order)
        }
        // Drivers are loaded on every answer, whether or not the route changed.
        loadDrivers(start, end)
    }

    private fun showOrder(state: OrderState, order: OrderInfo, routeChanged: Boolean, previousStatus: Int?) {
        // The parts of the formatted pre-order time are joined with spaces; with no pre-order time
        // an empty string is sent.
        viewState.setOrderStatus(state, order.preOrderTime?.formatTime(context)?.toList()?.joinToString(" ") ?: "")
        viewState.applyOrderState(state)
        if (routeChanged) viewState.showRoute(order)

        val car = order.car
        // With no car the button is disabled, and the car fields keep whatever was shown before.
        viewState.setButtonEnabled(car != null)
        car?.let {
            // Uses the car's name, or its brand and model joined by a space when the name is null.
            viewState.setDestinationText(it.name ?: "${it.brand} ${it.model}")
            viewState.setComment(it.color)
            viewState.showDriverName(it.regNum)
        }
        // The call button is hidden only when both the driver and dispatcher numbers are null or
        // empty.
        if (order.driverPhone.isNullOrEmpty() && order.dispatcherPhone.isNullOrEmpty()) viewState.hideCallButton() else viewState.showCallButton()

        val sign = serviceUseCase.serviceOptionValue
        // A fixed amount takes precedence over the plain amount. For 12.5, toInt truncates the
        // whole part to "12", and a fractional part of "50" from ViewUtils adds ",50", while "00"
        // adds nothing.
        val amount = order.cost.fixedAmount ?: order.cost.amount
        viewState.showTariffName(amount.toInt().toString())
        val fractionalPart = ViewUtils.getFractionalPart(amount)
        viewState.showTitle(if (fractionalPart != "00") ",$fractionalPart" else "")
        viewState.showPhone(sign)
        // The cost prefix is shown, at 14 sp, only for a price that is not fixed; a fixed price
        // clears it.
        if (order.cost.fixedAmount == null) {
            viewState.showCostPrefix(context.getString(R.string.order_processing_cost_prefix))
            viewState.setCostPrefixTextSize(TypedValue.COMPLEX_UNIT_SP, COST_PREFIX_TEXT_SIZE)
        } else {
            viewState.showCostPrefix("")
        }
        // Bonuses are shown only when strictly positive; zero or null shows nothing and does not
        // clear an earlier value.
        order.usedBonuses?.takeIf { it.signum() > 0 }?.let {
            viewState.showSuccess("${ViewUtils.formatAmount(it)} $sign")
        }
        order.paymentMethod?.let {
            viewState.showPaymentTitle(it.title)
            viewState.showPaymentIcon(it.iconRes)
        }
        // A null comment is shown as an empty string.
        viewState.showComment(order.comment ?: "")
        // The fix-price offer is open only while searching; its dialog opens once when the search starts.
        if (state == OrderState.CREATE && order.costChangeStep != null) {
            viewState.showFixPriceOffer()
            // Answers in the search state one after another run this only on the first of them;
            // returning to the search state from another state runs it again.
            if (previousStatus == null || OrderState.fromStatus(previousStatus) != OrderState.CREATE) ShowPendingAction(this).invoke()
        }
    }

    private fun loadDrivers(start: GeoPoint?, end: GeoPoint?) {
        // No drivers are requested unless both route ends are known. Each driver becomes a marker
        // with the car drawable, and errors are only logged.
        if (start == null || end == null) return
        subscribe(nearestDriversRepository.getNearestDrivers(null).map { drivers ->
            drivers.map { MapMarker(it.id, it.position, R.drawable.ic_car_marker) }
        }, DriversFoundHandler(OrderDetails(start, end), this), { Timber.e(it) })
    }

    /** Fetches the order's route line; both handlers go on to processOrderState. */
    fun buildRoute(start: GeoPoint, end: GeoPoint, state: OrderState) {
        // Does nothing before the first order answer has arrived.
        val order = currentOrder ?: return
        // The customization is built before the request and passed to both handlers, which need it
        // either way.
        val mapCustomization = MapCustomization(true, order = OrderDetails(start, end).toOrder())
        subscribe(
            addressDetailSource.getAddressDetail(orderId),
            RouteResponseHandler(mapCustomization, this, state, order),
            RouteErrorHandler(this, mapCustomization, state, order)
        )
    }

    /** Leaves for the screen the order's state asks for, or schedules the next load. */
    fun processOrderState(state: OrderState, order: OrderInfo) {
        // processedStatus is read and replaced before the checks. A previous status other than 3
        // followed by 3 opens the waiting screen, 3 followed by 3 does not, and no previous status
        // (the first processing) never does.
        val previousStatus = processedStatus
        processedStatus = order.status
        when {
            state == OrderState.COMPLETED -> {
                ActionRunner(2).cancel()
                router.navigateTo(OrderCompletionScreen(order.id, "regularNavigation"))
            }
            state == OrderState.CANCELED -> {
                ActionRunner(2).cancel()
                router.newRootScreen(OrdersListScreen())
            }
            // The car has just arrived: the waiting screen comes back here when the client answers.
            order.status == STATUS_CAR_WAITING && previousStatus != null && previousStatus != STATUS_CAR_WAITING -> {
                ActionRunner(2).cancel()
                // The waiting screen gets a copy of the car that carries the order id. With no
                // car, polling continues instead, and since processedStatus is already 3, later
                // answers do not try the waiting screen again.
                order.car?.let { router.replaceScreen(OrderWaitingScreen(it.copy(orderId = order.id))) }
                    ?: scheduleRefresh()
            }
            // A searching order that can be prolonged leaves for the prolongation screen; status 1
            // without that flag keeps polling.
            order.status == STATUS_SEARCH && order.isProlongable -> {
                ActionRunner(2).cancel()
                router.navigateTo(OrderProlongationScreen(order))
            }
            else -> scheduleRefresh()
        }
    }

    fun onBackClick() {
        // Polling stops before the stack is replaced with the orders list.
        ActionRunner(2).cancel()
        router.newRootScreen(OrdersListScreen())
    }

    fun onZoomPlusClick() {
        zoom += 1
        viewState.setZoom(zoom)
    }

    fun onZoomMinusClick() {
        zoom -= 1
        viewState.setZoom(zoom)
    }

    fun onChatClick() {
        // A chat path goes to OrderUpdateHandler, which receives this presenter; a failure shows
        // chat_unavailable.
        subscribe(orderRepository.getChatPath(orderId), OrderUpdateHandler(this), { e ->
            Timber.e(e)
            viewState.showMessage(R.string.chat_unavailable)
        })
    }

    fun handleOrderUpdate(chatPath: ChatPath) {
        // Clears the badge that a push with a location set, then opens the chat with this order's
        // path.
        viewState.hideChatBadge()
        router.navigateTo(ChatScreen(orderId, chatPath.path))
    }

    fun onDeleteOrderConfirmed() {
        // Polling stops and the stack is reset only after the cancellation succeeds; on failure
        // the screen stays and shows an error.
        subscribe(orderRepository.cancelOrder(orderId), {
            ActionRunner(2).cancel()
            router.newRootScreen(OrdersListScreen())
        }, { e ->
            Timber.e(e)
            viewState.showMessage(R.string.order_processing_cancel_error)
        })
    }

    /** With a driver the client chooses whom to call, otherwise the dispatcher is called. */
    fun onCallClick() {
        if (currentOrder?.car != null) viewState.showCallTypeDialog(Locale.getDefault()) else onCallDispatcherClick()
    }

    /** A hidden driver number turns into a request for the driver to call back. */
    fun onCallDriverClick() {
        val phone = currentOrder?.driverPhone
        if (phone.isNullOrEmpty()) viewState.showCallDriverDialog() else viewState.showAlert(phone)
    }

    fun onCallDispatcherClick() {
        // A missing or empty dispatcher number does nothing.
        currentOrder?.dispatcherPhone?.takeIf { it.isNotEmpty() }?.let { viewState.showAlert(it) }
    }

    fun onCallDriverConfirmed() {
        subscribe((serviceUseCase as ServiceRepositoryImpl).cancelOrder(orderId), {
            viewState.showMessage(R.string.dialog_menu_call_driver_success)
        }, { e ->
            Timber.e(e)
            viewState.showCallDriverError()
        })
    }

    fun onChangeOrderClick() {
        val state = orderState ?: return
        // The second argument is true for a PRE_ORDER state, or whenever the order has a pre-order
        // time; nothing happens before the first answer.
        viewState.setOrderState(state, state == OrderState.PRE_ORDER || currentOrder?.preOrderTime != null)
    }

    fun onChangePaymentMethodClick() {
        // Each edit action closes open dialogs first and passes the values of the last loaded
        // order, which are empty or null before the first answer.
        viewState.dismissDialogs()
        router.navigateTo(PaymentSelectionScreen(orderId))
    }

    fun onAddressDetailsClick() {
        viewState.dismissDialogs()
        router.navigateTo(AddressDetailsEditScreen(orderId))
    }

    fun onChangeOptionsClick() {
        viewState.dismissDialogs()
        router.navigateTo(EditOrderOptionsScreen(OptionsWithOrderId(orderId, currentOrder?.options ?: emptyList())))
    }

    fun onChangeCommentClick() {
        viewState.dismissDialogs()
        router.navigateTo(EditOrderCommentScreen(CommentWithOrderId(orderId, currentOrder?.comment)))
    }

    fun onDestinationAddressesClick() {
        viewState.dismissDialogs()
        router.navigateTo(ProcessingDestinationAddressScreen(orderId, currentOrder?.addresses ?: emptyList()))
    }

    /** The dialog starts from the price in force: the fixed one once offered, else the order's. */
    fun onFixPriceDialogShown() {
        // isLoaderShown is set even when the method returns early because the order or its step is
        // missing.
        isLoaderShown = true
        val order = currentOrder ?: return
        val step = order.costChangeStep ?: return
        // The dialog starts from the fixed amount if there is one; later steps add to this value.
        fixedPrice = order.cost.fixedAmount ?: order.cost.amount
        viewState.showPrice(order.cost, step, serviceUseCase.serviceOptionValue)
    }

    fun onPlusPriceClick() {
        changeFixedPrice(1)
    }

    /** The price never goes below the order's own amount. */
    fun onMinusPriceClick() {
        changeFixedPrice(-1)
    }

    private fun changeFixedPrice(direction: Int) {
        val order = currentOrder ?: return
        val step = order.costChangeStep ?: return
        // With amount 100, step 5 and no fixedPrice, plus gives 105. Minus from 105 gives 100,
        // which is allowed; minus from 100 would give 95, which is below the amount, so it is
        // rejected and no request is sent.
        val price = (fixedPrice ?: order.cost.amount).add(step.multiply(BigDecimal(direction)))
        if (price < order.cost.amount) return
        fixedPrice = price
        viewState.showEstimate(price, serviceUseCase.serviceOptionValue)
        // Each accepted step is sent with addTip and reloads the order on success. On failure an
        // error is shown, but fixedPrice keeps the new value.
        subscribe(orderRepository.addTip(orderId, price), { refresh() }, { e ->
            Timber.e(e)
            viewState.showMessage(R.string.order_processing_fix_price_error)
        })
    }

    fun showButton() {
        // Clears the flag set in onFixPriceDialogShown and asks the view for the fix-price button.
        isLoaderShown = false
        viewState.showFixPriceButton()
    }

    companion object {
        /**
         * These status codes are compared directly with order.status in processOrderState.
         */
        private const val STATUS_SEARCH = 1
        private const val STATUS_CAR_WAITING = 3
        private const val DEFAULT_ZOOM = 15F
        private const val COST_PREFIX_TEXT_SIZE = 14F
    }
}
