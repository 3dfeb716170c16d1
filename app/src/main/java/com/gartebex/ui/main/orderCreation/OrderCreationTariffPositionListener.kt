/*
 * Forwards tariff index changes from the tariff list to the order-creation fragment's presenter
 * unchanged.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.ui.customView.tariffsRecycler.TariffPositionListener

class OrderCreationTariffPositionListener internal constructor(private val fragment: OrderCreationMapFragment) : TariffPositionListener {

    override fun onTariffIndexChanged(index: Int) {
        fragment.presenter.onTariffIndexChanged(index)
    }
}
