/*
 * Holds the favorite address being edited and shows it whenever a view attaches. On save it writes
 * the edits back into that address and persists it through the use case. It then navigates with
 * the router while hiding the keyboard.
 */
package com.gartebex.ui.main.myAddresses.details

import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressGeocodingScreen
import com.gartebex.ui.navigation.MyAddressScreen
import com.gartebex.util.ViewUtils

import ru.terrakok.cicerone.Router

import moxy.InjectViewState

@InjectViewState
class MyAddressDetailsPresenter(
    private val router: Router,
    private val myAddressesUseCase: MyAddressesUseCase
) : BasePresenter<MyAddressDetailsView>() {
    /**
     * Null until setMyAddress is called; goBack and saveAddress do nothing while it is null.
     */
    private var myAddress: FavoriteAddress? = null

    override fun attachView(view: MyAddressDetailsView) {
        super.attachView(view)
        myAddress?.let {
            viewState.showAddress(it)
        }
    }

    fun setMyAddress(address: FavoriteAddress) {
        myAddress = address
    }

    fun goBack() {
        myAddress?.let {
            // An unnamed address takes its place name before leaving; for example, name "" with
            // place "Main St" becomes "Main St".
            if (it.name.isEmpty()) {
                it.name = it.details.address.name
            }
            ViewUtils.navigateBack(router) { viewState.hideKeyboard() }
        }
    }

    fun saveAddress(myAddressName: String, flat: String, entrance: String, comment: String) {
        // The edits are written into the held object before the save call, so they stay in memory
        // even if saving fails.
        myAddress?.let {myAddress ->
            myAddress.name = myAddressName
            myAddress.details.details.flat = flat
            myAddress.details.details.entrance = entrance
            myAddress.details.details.comment = comment
            // Success and failure both replace the screen with the address list and hide the
            // keyboard; failure also logs the error.
            subscribe(
                myAddressesUseCase.saveMyAddress(myAddress),
                {
                    ViewUtils.replaceScreen(router, MyAddressScreen(), CloseViewAction(this))
                },
                {
                    timber.log.Timber.e(it)
                    ViewUtils.replaceScreen(router, MyAddressScreen(), CloseScreenAction(this))
                })
        }
    }

    fun openGeocoding() {
        ViewUtils.navigateTo(router, MyAddressGeocodingScreen(GeocodingScreenData("myAddressGeocodingFragment",
            "myAddressDetailsFragment", myAddress = myAddress)
        )) { viewState.hideKeyboard() }
    }
}
