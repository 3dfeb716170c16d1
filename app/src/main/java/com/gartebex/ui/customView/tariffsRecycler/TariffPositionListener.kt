package com.gartebex.ui.customView.tariffsRecycler

/** Reports the tariff card the list has scrolled to. */
interface TariffPositionListener {
    fun onTariffIndexChanged(index: Int)
}
