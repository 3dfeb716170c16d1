/*
 * Passes the picked date to the presenter. The month stays 0-based as the picker gives it, which
 * matches Calendar.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import android.app.DatePickerDialog
import android.widget.DatePicker

class DateSetListener(private val fragment: HitchhikingCreateTicketFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.presenter.onDateSet(year, month, dayOfMonth)
    }
}
