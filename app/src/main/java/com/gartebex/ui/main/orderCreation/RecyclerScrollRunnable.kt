package com.gartebex.ui.main.orderCreation

import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

/** Posted after a new tariff list is set, so the list scrolls to the selected card once laid out. */
internal class RecyclerScrollRunnable(private val recycler: TariffRecycler) : Runnable {
    override fun run() {
        recycler.scrollToTariff(recycler.selectedPosition)
    }
}
