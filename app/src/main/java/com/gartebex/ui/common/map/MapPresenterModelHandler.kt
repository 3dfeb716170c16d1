/*
 * Forwards each address, which may be null, to MapPresenter.onAddressReceived for the presenter
 * bound at construction.
 */
package com.gartebex.ui.common.map

import com.gartebex.models.ui.Address2

internal class MapPresenterModelHandler(
    private val presenter: MapPresenter<*>
) : Function1<Address2?, Unit> {
    override fun invoke(address: Address2?) {
        MapPresenter.onAddressReceived(presenter, address)
    }
}
