package com.gartebex.ui.main

import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.AddressRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.AppFlagsStore
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.main.slidingMenu.CallDispatcherRequestEvent
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCompletionScreen
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import com.gartebex.ui.navigation.SplashScreen
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen

/** Opens the first screen and those a tapped notification asks for; tracks location while visible. */
@InjectViewState
class MainPresenter internal constructor(
        private val router: Router,
        private val rxBusCommon: RxBusCommon,
        private val serviceRepository: ServiceRepositoryImpl,
        private val appSettings: PreferencesStore,
        private val profileUseCase: ProfileRepository,
        private val tokenRepository: AddressRepository,
        private val appFlags: AppFlagsStore,
        private val geocodingAddressResolver: GeocodingAddressResolver,
        private val orderUseCase: UserSessionStore
) : BasePresenter<MainView>() {

    init {
        // A chat message for an order (it carries a location) slides the banner in; a tapped one arrives in onCreate.
        subscribeToEvent(rxBusCommon, PushOrderStatus::class.java) { if (it.location != null) viewState.slideChatMessageDown() }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToEvent(rxBusCommon, CallDispatcherRequestEvent::class.java) { viewState.showCallDispatcherDialog() }
    }

    /** The splash screen loads the service and then picks the screen to show. */
    fun openDefaultScreen() {
        router.newRootScreen(SplashScreen())
    }

    fun openOrder(orderId: Long) {
        openWithService(OrdersListScreen(), OrderProcessingScreen(orderId))
    }

    /** Any navigation type but "regularNavigation" makes the completion screen a new root when it closes. */
    fun openCompletedOrder(orderId: Long) {
        openWithService(OrderCompletionScreen(orderId, "notificationNavigation"))
    }

    /** Bonus notifications open the bonus balance over the home screen. */
    fun showOrderBonus(orderId: Long) {
        openWithService(homeScreen(), BonusesTypeVipScreen())
    }

    /** The chat mark is already stored by the messaging service; the order's screens reload on the event. */
    fun onChatJoinRequest(orderId: Long, location: String?) {
        rxBusCommon.publish(PushOrderStatus(orderId, location))
    }

    /** The chat is reached from the order's screen, which knows the chat's path. */
    fun openChat(orderId: Long) {
        openWithService(OrdersListScreen(), OrderProcessingScreen(orderId))
    }

    fun onChatClosed() {
        viewState.slideChatMessageUp()
    }

    fun onCallDispatcherConfirmed() {
        subscribe(serviceRepository.submitPhoneNumber(),
                { viewState.onCallDispatcherRequestSuccess() },
                { viewState.showCallDispatcherError() })
    }

    fun isLocationEnabled(): Boolean = appFlags.isLocationEnabled()

    fun startLocationUpdates() {
        geocodingAddressResolver.startTracking()
    }

    fun onViewStopped() {
        geocodingAddressResolver.stopTracking()
    }

    fun onViewDestroyed() {
        disposables.clear()
        geocodingAddressResolver.stopTracking()
    }

    private fun homeScreen(): Screen =
            if (appSettings.isDarkTheme()) OneScreenOrderCreation() else DepartureMapScreen()

    /** The order and map screens read the service, so it is loaded before they open. */
    private fun openWithService(vararg screens: Screen) {
        subscribe(serviceRepository.requestServiceWithPayment(),
                { router.newRootChain(*screens) },
                { router.newRootScreen(SplashScreen()) })
    }
}
