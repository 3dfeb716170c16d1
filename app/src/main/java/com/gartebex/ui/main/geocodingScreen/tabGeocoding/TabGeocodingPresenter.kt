/*
 * Loads the address list for one geocoding tab and hands it to the view. setTabArguments has to
 * run before onFirstViewAttach, since the stored tab type picks the source stream there: geocoded
 * results, history addresses or client addresses. Each emission is delayed by 150 ms and then
 * delivered with the stored screen key and tab type. Errors are only logged.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import com.gartebex.models.ui.ClientAddress
import com.gartebex.domain.repository.AddressRepository2
import com.gartebex.domain.repository.HistoryRepository
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import timber.log.Timber
import java.util.concurrent.TimeUnit

@InjectViewState
class TabGeocodingPresenter(
    private val historyUseCase: HistoryRepository,
    private val myAddressesUseCase: MyAddressesUseCase,
    private val geocodingUseCase: AddressRepository2
) : BasePresenter<TabGeocodingView>() {

    /**
     * The fragment reads this when it creates its adapter, so the value must already be set by
     * then.
     */
    var needSearchOnMap = true
        private set

    private var screenKey: String? = null
    private var tabType: Int? = null

    fun setTabArguments(screenKey: String?, tabType: Int?, needSearchOnMap: Boolean) {
        this.screenKey = screenKey
        this.tabType = tabType
        this.needSearchOnMap = needSearchOnMap
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Tab types: 0 - geocoding results, 1 - order history, 2 - favorite addresses
        tabType?.let {
            subscribe(when (it) {
                0 -> geocodingUseCase.geocodedAddresses
                1 -> historyUseCase.getHistoryAddresses()
                2 -> myAddressesUseCase.getClientAddresses()
                else -> return
            }.delay(150, TimeUnit.MILLISECONDS), { deliverAddresses(it) }, { Timber.e(it) })
        }

    }

    private fun deliverAddresses(addressList: List<ClientAddress>) {
        this.viewState.showAddresses(screenKey, tabType, addressList)
    }

}
