/*
 * On a tariff click, first highlights its position in the tariff recycler. Then it shows an empty
 * message through the view state and reports the tariff id to the presenter.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

internal class TariffSelectedLambda(private val fragment: OrderCreationMapFragment) : Function2<Long, Int, Unit> {

    override fun invoke(id: Long, position: Int) {
        (fragment.view?.findViewById<TariffRecycler>(R.id.fragmentOrderCreationTariffsRecyclerView))!!.selectPosition(position)
        fragment.presenter.viewState.showMessage("")
        fragment.presenter.onTariffClicked(id)
    }
}
