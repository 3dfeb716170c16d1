/*
 * Forwards a tap on the day field; the presenter opens the picker at the chosen day or today.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import android.view.View

class DayClickListener(private val fragment: HitchhikingCreateTicketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.onDayClicked()
    }
}
