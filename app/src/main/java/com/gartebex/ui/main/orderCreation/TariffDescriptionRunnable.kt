/*
 * Holds a tariff list and a selected index, and passes both to a TariffDescriptionView only when
 * run, so the handoff can be posted for later.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.models.ui.ServiceOption
import com.gartebex.ui.customView.tariffDescription.TariffDescriptionView

/** Opens the tariff description on the selected tariff. */
internal class TariffDescriptionRunnable(
    private val view: TariffDescriptionView,
    private val tariffs: List<ServiceOption>,
    private val selected: Int
) : Runnable {
    override fun run() {
        view.setTariffs(tariffs, selected)
    }
}
