/*
 * Passes the hour and minute picked in the dialog, in that order, to the fragment's presenter.
 */
package com.gartebex.ui.main.hitchhiking.createTicket


class TimeDialogListener(private val fragment: HitchhikingCreateTicketFragment) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        fragment.presenter.onTimeSet(hour, minute)
    }
}
