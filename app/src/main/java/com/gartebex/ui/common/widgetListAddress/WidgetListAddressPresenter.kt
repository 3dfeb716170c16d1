/*
 * Holds the route given by the fragment and sends it to the view once, on first view attach. The
 * flag sent with it is true only when the route has more than one address and some address is in a
 * different city from the last one. setRoute must be called before the first attach, because the
 * route is not read again after that.
 */
package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter

import moxy.InjectViewState

@InjectViewState
class WidgetListAddressPresenter : BasePresenter<WidgetListAddressView>() {

    private var route: ArrayList<ClientAddress>? = null

    fun setRoute(route: ArrayList<ClientAddress>) {
        this.route = route
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        route?.let {
            val routeAddresses = mutableListOf<Address2>()
            it.forEach { clientAddress ->
                routeAddresses.add(clientAddress.address)
            }

            val isClickable =
                if (routeAddresses.size > 1) {
                    val lastElement = routeAddresses.last()
                    // Example: cities A, B, B give true because A differs from the last B; B, B
                    // gives false, and a single address always gives false.
                    routeAddresses.any { it.city != lastElement.city }
                } else {
                    false
                }
            viewState.showAddresses(it, isClickable)
        }
    }
}
