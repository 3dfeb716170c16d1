/*
 * Drives the pick-an-address-on-map screen on top of MapPresenter. Camera callbacks switch the UI
 * between a moving state, where the controls and address are hidden and a small pin shows, and a
 * settled state, where the resolved address is displayed. The address kept from the last result is
 * what onDoneClicked hands to GeocodingPresenter.deliverAddress, together with the geocoding data
 * of the screen that opened the map.
 */
package com.gartebex.ui.main.searchOnMapScreen

import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter
import com.gartebex.ui.navigation.SearchOnMapScreenData
import com.gartebex.util.toHiveApiException
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** The address under the pin in the map centre is taken for the search that opened this screen. */
@InjectViewState
class SearchOnMapPresenter(
    router: Router,
    serviceUseCase: ServiceUseCase,
    locationUseCase: GeocodingAddressResolver,
    private val orderUseCase: UserSessionStore,
    private val orderRepository: OrderRepository,
    rxBusCommon: RxBusCommon,
    myAddressesUseCase: MyAddressesUseCase
) : MapPresenter<SearchOnMapView>(myAddressesUseCase, serviceUseCase, locationUseCase, rxBusCommon, router) {

    private var screenData: SearchOnMapScreenData? = null
    private var address: Address2? = null
    /**
     * True between cameraMoveStarted and the next address or error result.
     */
    private var isMapMoving = false

    fun setScreenData(data: SearchOnMapScreenData?) {
        screenData = data
    }

    fun getSourceScreen(): String? = screenData?.sourceScreen

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setFragmentTag("searchOnMapFragment")
        viewState.hideDestinationDone()
        viewState.showLargePin()
    }

    override fun cameraMoveStarted() {
        // Only the first start of a movement hides the controls; further starts before a result
        // change nothing.
        if (isMapMoving) return
        isMapMoving = true
        // Cleared so that Done has nothing to deliver while the map is moving.
        address = null
        viewState.hideToolbar()
        viewState.hideLocateMe()
        viewState.hideDestinationAddress()
        viewState.hideDestinationDone()
        viewState.hideDepartureMessage()
        viewState.showSmallPin()
    }

    override fun bubblesLayoutChanged(x: Int, y: Int) {
        viewState.positionPin(x, y)
    }

    override fun addressReceived(address: Address2?) {
        isMapMoving = false
        this.address = address
        viewState.showToolbar()
        viewState.showLocateMe()
        viewState.showLargePin()
        viewState.showDestinationAddress()
        viewState.showAddress(address?.name ?: "")
        // Done is shown only for a non-null address; a null result shows an empty name.
        if (address != null) viewState.showDestinationDone()
    }

    override fun errorReceived(throwable: Throwable) {
        Timber.e(throwable)
        isMapMoving = false
        viewState.showToolbar()
        viewState.showLocateMe()
        viewState.showLargePin()
        viewState.showDestinationAddress()
        viewState.showAddress("")
        // Only an error whose API code equals SERVICE_NOT_SUPPORTED shows the departure message.
        // toHiveApiException may give null, and then nothing more is shown.
        if (throwable.toHiveApiException()?.errorCode == SERVICE_NOT_SUPPORTED) {
            viewState.showDepartureMessage(throwable.message ?: "")
        }
    }

    fun onLocateMeClicked() {
        viewState.showLocation(locationUseCase.getLastKnownLocation())
    }

    fun onDoneClicked() {
        // Without an address, for example while the map is moving, the tap is ignored.
        val address = address ?: return
        GeocodingPresenter.deliverAddress(router, orderUseCase, orderRepository, screenData?.geocodingScreenData,
            ClientAddress(address))
    }

    fun onBackPressed() {
        router.exit()
    }

    companion object {
        private const val SERVICE_NOT_SUPPORTED = -41308
    }
}
