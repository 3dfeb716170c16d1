/*
 * Function object that forwards a loaded list of favorite addresses to the presenter's view state
 * for display.
 */
package com.gartebex.ui.main.myAddresses

import com.gartebex.models.ui.FavoriteAddress

class AddressesListConsumer(private val presenter: MyAddressPresenter) : (List<FavoriteAddress>) -> Unit{
    override fun invoke(addressesList: List<FavoriteAddress>) {
        presenter.viewState.showAddresses(addressesList)
    }
}
