/*
 * After the service with payment loads, three requests are started one after another without
 * chaining them, and only the order-history result chooses the root screen. A failed service load
 * replaces the splash with the error screen keyed "splashFragment". Screens.createFrom maps that
 * key back to SplashScreen.
 */
package com.gartebex.ui.main.splash

import com.gartebex.domain.repository.AddressRepository
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.AppFlagsStore
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.LoyaltyRepositoryImpl
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrdersListScreen
import com.gartebex.ui.navigation.fail
import com.gartebex.util.getErrorMessage
import moxy.InjectViewState
import moxy.MvpView
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** Loads the service, server time and device token, then opens the active orders or order creation. */
@InjectViewState
class SplashPresenter internal constructor(
        private val router: Router,
        private val serviceRepository: ServiceRepositoryImpl,
        private val appSettings: PreferencesStore,
        private val orderProcessingUseCase: OrderRepository,
        private val orderUseCase: UserSessionStore,
        private val appFlags: AppFlagsStore,
        private val geocodingAddressResolver: GeocodingAddressResolver,
        private val tokenRepository: AddressRepository,
        private val profileUseCase: ProfileRepository,
        private val loyaltyRepository: LoyaltyRepositoryImpl
) : BasePresenter<MvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribe(serviceRepository.requestServiceWithPayment(), { onServiceLoaded() }, {
            Timber.e(it)
            router.fail(FailScreenData("splashFragment", errorMessage = it.getErrorMessage()))
        })
    }

    private fun onServiceLoaded() {
        // A server-time failure is only logged and does not hold back navigation.
        subscribe(serviceRepository.serverTime, { serviceRepository.setServerTime(it) }, { Timber.e(it) })
        // The device token is sent until the backend has taken it (logout clears the mark).
        if (!tokenRepository.isValidToken) {
            // A failure is only logged, and the registered mark stays unset.
            subscribe(tokenRepository.newToken, { tokenRepository.makeUserRegistered(true) }, { Timber.e(it) })
        }
        // newRootScreen clears the back stack, so Back from the first screen never returns to the
        // splash. A history with any order opens the orders list, while an empty history or an
        // error opens home.
        subscribe(orderProcessingUseCase.getOrderHistory(), { orders ->
            if (orders.isEmpty()) openHome() else router.newRootScreen(OrdersListScreen())
        }, {
            Timber.e(it)
            openHome()
        })
    }

    private fun openHome() {
        // The theme setting picks home: dark opens the one-screen order creation, otherwise the
        // departure map.
        router.newRootScreen(if (appSettings.isDarkTheme()) OneScreenOrderCreation() else DepartureMapScreen())
    }
}
