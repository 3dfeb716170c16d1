/*
 * Forwards each index change reported by the tariff recycler to onTariffIndexSelected on the
 * presenter from createPresenter().
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.ui.customView.tariffsRecycler.TariffPositionListener

class TariffIndexListener internal constructor(private val fragment: OneScreenOrderCreationFragment)
    : TariffPositionListener {

    override fun onTariffIndexChanged(index: Int) = fragment.createPresenter().onTariffIndexSelected(index)
}
