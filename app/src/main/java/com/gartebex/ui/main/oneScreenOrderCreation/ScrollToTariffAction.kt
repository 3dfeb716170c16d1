/*
 * Scrolls the fragment's tariff recycler to an index; call only while the fragment's view exists,
 * since the !! throws otherwise.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

internal class ScrollToTariffAction(private val fragment: OneScreenOrderCreationFragment):
    (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.view?.findViewById<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView)!!
            .scrollToTariff(index)
    }
}
