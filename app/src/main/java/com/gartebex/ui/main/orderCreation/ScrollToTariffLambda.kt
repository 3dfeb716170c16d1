/*
 * Scrolls the fragment's tariff recycler to the given position. The !! throws NullPointerException
 * if the view or the recycler is missing.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

internal class ScrollToTariffLambda(private val fragment: OrderCreationMapFragment) : Function1<Int, Unit> {

    override fun invoke(tariffPosition: Int) {
        fragment.view?.findViewById<TariffRecycler>(R.id.fragmentOrderCreationTariffsRecyclerView)!!.scrollToTariff(tariffPosition)
    }
}
