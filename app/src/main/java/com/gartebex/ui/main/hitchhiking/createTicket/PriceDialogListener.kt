/*
 * Passes the price chosen in the dialog, as a non-null BigDecimal, to the fragment's presenter.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import java.math.BigDecimal

class PriceDialogListener(private val fragment: HitchhikingCreateTicketFragment) : (BigDecimal) -> Unit {
    override fun invoke(price: BigDecimal) {
        fragment.presenter.onPriceSet(price)
    }
}
