/*
 * Drives the address search: it subscribes to AddressRepository2's results, passes each typed
 * query to it, and switches search mode by query length. A chosen address, whether tapped or
 * geocoded from the typed text, goes through deliverAddress. That method stores the address
 * according to screenKey and then moves the router back to the screen named by backScreenKey.
 * setScreenData must run before the first view attach, because that is where the initial field
 * text and the skip or choose state are worked out.
 */
package com.gartebex.ui.main.geocodingScreen

import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.AddressRepository2
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressDetailsScreen
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.ui.navigation.Screens
import com.gartebex.ui.navigation.SearchOnMapScreen
import com.gartebex.ui.navigation.SearchOnMapScreenData
import com.gartebex.util.isConnectionError
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** Address search for the pickup, a destination or a saved address. */
@InjectViewState
class GeocodingPresenter(
    private val router: Router,
    private val serviceUseCase: ServiceUseCase,
    private val profileUseCase: ProfileRepository,
    private val appSettingsUseCase: PreferencesStore,
    private val orderUseCase: UserSessionStore,
    private val orderRepository: OrderRepository,
    private val rxBusCommon: RxBusCommon,
    private val locationUseCase: GeocodingAddressResolver,
    private val addressUseCase: AddressRepository2
) : BasePresenter<GeocodingView>() {

    /**
     * A null value means no keys are set. The screen is then not the departure search, addresses
     * are not selectable, and deliverAddress takes its last branch with position -1.
     */
    private var screenData: GeocodingScreenData? = null
    /**
     * Holds the last text typed, untrimmed; retry resends it and choose geocodes it.
     */
    private var query = ""

    fun setScreenData(geocodingScreenData: GeocodingScreenData?) {
        screenData = geocodingScreenData
    }

    fun getScreenName(): String? = screenData?.screenKey

    fun isDepartureAddress(): Boolean = screenData?.screenKey == DEPARTURE_KEY

    fun isAddressSelectable(): Boolean = screenData?.isAddressSelectable ?: false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeSearch()
        viewState.showContent()
        viewState.setSearchMode(true)
        val position = screenData?.currentAddressPosition ?: -1
        // The order of precedence is: the departure search shows the session store's work address,
        // a saved address shows its own name, and an edited list entry shows the selectedAddress
        // text. Otherwise the field is left as it is.
        val currentName = when {
            isDepartureAddress() -> orderUseCase.getWorkAddress()?.address?.name
            screenData?.myAddress != null -> screenData?.myAddress?.details?.address?.name
            position >= 0 -> screenData?.selectedAddress
            else -> null
        }
        if (!currentName.isNullOrEmpty()) viewState.setAddress(currentName, true)
        if (position >= 0) viewState.hideDeleteButton()
        // From the home screen the destination may be left out; elsewhere the current location
        // can be taken as the address.
        if (screenData?.backScreenKey == "departureMapFragment" && !isDepartureAddress()) {
            viewState.showSkipState()
        } else {
            viewState.showChooseState()
        }
    }

    private fun observeSearch() {
        // Results go straight to the view. A connection error shows the network state, and any
        // other error shows its message, or an empty string when there is none.
        addressUseCase.observeAddressSearch({ viewState.showAddresses(it) }, { error ->
            Timber.e(error)
            if (error.isConnectionError()) viewState.showNetworkError()
            else viewState.showMessage(error.message ?: "")
        })
    }

    fun onAddressTextChanged(address: String) {
        query = address
        // Fewer than two letters are not searched, so the tabs are shown instead of results.
        viewState.setSearchMode(address.trim().length < 2)
        // The repository receives the raw text, spaces included.
        addressUseCase.onQueryChanged(address)
    }

    fun onRetryClicked() {
        // Subscribes again and resends the last query, so results resume after an error from the
        // repository.
        observeSearch()
        addressUseCase.onQueryChanged(query)
    }

    fun onAddressSelected(address: ClientAddress) {
        viewState.hideKeyboard()
        deliverAddress(router, orderUseCase, orderRepository, screenData, address)
    }

    /** Takes the address of the current location. */
    fun onChooseClicked() {
        // The typed query is geocoded and the result wrapped in a ClientAddress, so it takes the
        // same path as a tapped address; errors are shown the same way as in observeSearch.
        subscribe(locationUseCase.geocodeAddress(query), { onAddressSelected(ClientAddress(it)) }, { error ->
            Timber.e(error)
            if (error.isConnectionError()) viewState.showNetworkError()
            else viewState.showMessage(error.message ?: "")
        })
    }

    /** Goes on to the order form without a destination. */
    fun onSkipClicked() {
        viewState.hideKeyboard()
        // replaceScreen puts the order form in place of the search, so going back from it skips
        // the search.
        router.replaceScreen(OrderCreationScreen(screenData?.backScreenKey))
    }

    fun onDeleteClicked() {
        val position = screenData?.currentAddressPosition ?: -1
        // With no list position there is nothing to remove, and this is just a back.
        if (position >= 0) orderUseCase.removeAddressAt(position)
        onBackClicked()
    }

    fun onSearchOnMapClick() {
        viewState.hideKeyboard()
        router.navigateTo(SearchOnMapScreen(SearchOnMapScreenData(screenData?.screenKey, screenData)))
    }

    fun onBackClicked() {
        viewState.hideKeyboard()
        router.exit()
    }

    override fun onDestroy() {
        addressUseCase.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEPARTURE_KEY = "addressDepartureFragment"

        /** Puts a found address where the search was opened for and leaves the search. */
        fun deliverAddress(
            router: Router,
            orderUseCase: UserSessionStore,
            orderRepository: OrderRepository,
            data: GeocodingScreenData?,
            address: ClientAddress
        ) {
            val backKey = data?.backScreenKey
            when (data?.screenKey) {
                DEPARTURE_KEY -> {
                    orderUseCase.setHomeAddress(address)
                    backTo(router, backKey)
                    // When the search was opened from myAddressFragment, the order form opens on
                    // top of it after the return.
                    if (backKey == "myAddressFragment") router.navigateTo(OrderCreationScreen(backKey))
                }
                "myAddressGeocodingFragment" -> {
                    // A saved address keeps its name, flat, entrance and comment; only its place changes.
                    val myAddress = data.myAddress?.let { it.copy(details = address.copy(details = it.details.details)) }
                        ?: FavoriteAddress(0, "", address)
                    // Back to the list or the details that opened the search; the details take that screen's place.
                    if (backKey == "myAddressDetailsFragment") router.backTo(MyAddressDetailsScreen(myAddress))
                    else backTo(router, backKey)
                    // With no saved address, the found one becomes FavoriteAddress(0, "",
                    // address). Either way, the details screen then takes the place of the screen
                    // just reached, so it shows the new place.
                    router.replaceScreen(MyAddressDetailsScreen(myAddress))
                }
                "processingAddressDestinationFragment", "historyItemDetailsFragment" -> {
                    // These two screens receive the address through OrderRepository rather than
                    // the session store.
                    orderRepository.saveAddress(address)
                    backTo(router, backKey)
                }
                else -> {
                    val position = data?.currentAddressPosition ?: -1
                    // A position of 0 or more overwrites that list entry, and anything lower fills
                    // the work-address cache. For example, position 2 replaces entry 2, and -1
                    // goes to the cache.
                    if (position >= 0) orderUseCase.setAddressAt(position, address)
                    else orderUseCase.setWorkAddressCache(address)
                    backTo(router, backKey)
                    // From departureMapFragment, the order form opens after the return.
                    if (backKey == "departureMapFragment") router.navigateTo(OrderCreationScreen(backKey))
                }
            }
        }

        private fun backTo(router: Router, backKey: String?) {
            // An unknown or null key cannot be turned into a screen, so the router just exits one
            // screen.
            val screen = backKey?.let { Screens.createFrom(it) }
            if (screen != null) router.backTo(screen) else router.exit()
        }
    }
}
