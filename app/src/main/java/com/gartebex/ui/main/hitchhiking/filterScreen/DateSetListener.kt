/*
 * Hands the date picked in a DatePickerDialog to the filter presenter, with the month still
 * 0-based as the dialog gives it.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import android.app.DatePickerDialog
import android.widget.DatePicker

class DateSetListener(private val fragment: HitchhikingFilterFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        fragment.presenter.onDateSet(year, month, dayOfMonth)
    }
}
