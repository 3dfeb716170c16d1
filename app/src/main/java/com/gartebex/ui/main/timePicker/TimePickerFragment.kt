/*
 * Lets the user pick an order day, hour and ten-minute slot with three NumberPickers, and passes
 * the choice to TimePickerPresenter as minutes after today's midnight. The presenter first calls
 * showOrderTime, which fills each picker's labels, range and starting value. After that, each
 * picker change only redraws the order time label. Listeners and the Ready click are set in
 * onViewCreated, and both the toolbar and Ready go through the presenter to close the screen.
 */
package com.gartebex.ui.main.timePicker

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import com.gartebex.AppConstants
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_time_picker.*
import moxy.presenter.InjectPresenter
import org.joda.time.Days
import org.joda.time.LocalDateTime

class TimePickerFragment : BaseFragment(), TimePickerView {

  companion object {
    /**
     * Indexed by Calendar.MONTH, which counts from 0 for January, so the list must stay in order
     * from January to December.
     */
    private val monthNames = listOf(
      R.string.month_of_january,
      R.string.month_of_february,
      R.string.month_of_march,
      R.string.month_of_april,
      R.string.month_of_may,
      R.string.month_of_june,
      R.string.month_of_jule,
      R.string.month_of_august,
      R.string.month_of_september,
      R.string.month_of_october,
      R.string.month_of_november,
      R.string.month_of_december
    )
  }

  @InjectPresenter
  lateinit var presenter: TimePickerPresenter

  private val layoutId = R.layout.fragment_time_picker

  private fun onHourChanged(picker: NumberPicker, oldValue: Int, newValue: Int) {
    updateOrderTimeText()
  }

  private fun onMinuteChanged(picker: NumberPicker, oldValue: Int, newValue: Int) {
    updateOrderTimeText()
  }

  private fun onDayChanged(picker: NumberPicker, oldValue: Int, newValue: Int) {
    updateOrderTimeText()
  }

  // Shows the picked time as a range of ten minutes before and after it
  private fun updateOrderTimeText() {
    // Minute picker values are ten-minute steps, so hour 14 with minute index 3 gives 870 minutes
    // and a label from 860 to 880. The day picker is not part of this sum.
    val minutes = timePickerHourNumberPicker.value * 60L +
        (timePickerMinuteNumberPicker.value * 10) -
        10

    val minFormat = ViewUtils.formatMinutes(
      minutes
    )

    val maxMinutes = timePickerHourNumberPicker.value * 60L +
        (timePickerMinuteNumberPicker.value * 10) +
        10

    val maxFormat = ViewUtils.formatMinutes(
      maxMinutes
    )

    val orderTimeText = getString(R.string.time_picker_order_time, "$minFormat - $maxFormat")
    timePickerOrderTimeTextView.text = orderTimeText
  }

  override val layoutResId = layoutId

  override fun showOrderTime(orderTime: LocalDateTime) {
    timePickerDayNumberPicker.minValue = 0
    timePickerDayNumberPicker.maxValue = 29

    val months = monthNames.map { getString(it) }

    // Indexes 0 and 1 get fixed today and tomorrow labels, so the dated labels start at an offset
    // of 2 days.
    val daysIndexes = 2L..30L

    val days = (listOf(
      getString(R.string.time_picker_today),
      getString(R.string.time_picker_tomorrow)
    ) + daysIndexes.map {
      val millis = System.currentTimeMillis()
      val calendar = Calendar.getInstance()
      calendar.timeInMillis = millis
      // Each label adds its offset to a fresh calendar set to now, so Calendar handles month and
      // year rollover.
      calendar.add(Calendar.DAY_OF_MONTH, it.toInt())
      val day = calendar.get(Calendar.DAY_OF_MONTH)
      val monthName = months[calendar.get(Calendar.MONTH)]
      "$day  $monthName"
    }).toTypedArray()
    timePickerDayNumberPicker.displayedValues = days

    val currentDate = LocalDateTime.now()

    // The picker index is the number of whole days from today to the order date, so an order for
    // today selects 0, the today label.
    val indexOfOrderDate = Days.daysBetween(currentDate.toLocalDate(), orderTime.toLocalDate()).days
    timePickerDayNumberPicker.value = indexOfOrderDate

    val hours = (0L until 24L step 1).map { it.toString() }.toTypedArray()
    var hourIndex = orderTime.hourOfDay
    // For a time today past minute 40, the hour moves up by one, because the minute index below is
    // pushed twenty minutes ahead.
    if (orderTime.minuteOfHour > 40 && ViewUtils.isSameDay(orderTime, LocalDateTime.now())) {
      hourIndex += 1
    }
    timePickerHourNumberPicker.minValue = 0
    timePickerHourNumberPicker.maxValue = 23
    timePickerHourNumberPicker.displayedValues = hours
    timePickerHourNumberPicker.value = hourIndex

    val minutes = (0L..50 step 10).map { it.toString() }.toTypedArray()
    minutes[0] = "00"
    // Today the slot moves twenty minutes ahead, so 13:25 gives (25 + 20) / 10 = 4, the 40 label.
    // Other days round down, so 13:25 gives 2, the 20 label.
    val minuteIndex = if (ViewUtils.isSameDay(orderTime, LocalDateTime.now())) {
      (orderTime.minuteOfHour + 20) / 10
    } else {
      orderTime.minuteOfHour / 10
    }

    timePickerMinuteNumberPicker.minValue = 0
    timePickerMinuteNumberPicker.maxValue = 5
    timePickerMinuteNumberPicker.displayedValues = minutes
    timePickerMinuteNumberPicker.value = minuteIndex

    updateOrderTimeText()
  }

  override fun showIncorrectOrderDelay() {
    ViewUtils.showToast(this, R.string.time_picker_incorrect_order_delay)
  }

  override fun hideKeyboard() {
    view?.let { ViewUtils.hideKeyboard(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(toolbar) {
      presenter.close()
    }

    ViewUtils.setOnClickListener(timePickerReadyTextView) {
      // Converts the three indexes to minutes after today's midnight, so day 1, hour 9 and minute
      // index 3 give 1440 + 540 + 30 = 2010.
      presenter.setOrderTime(
        (timePickerDayNumberPicker.value * 24L * 60L) +
            (timePickerHourNumberPicker.value * 60L) + (timePickerMinuteNumberPicker.value * 10L)
      )
    }

    timePickerDayNumberPicker.setOnValueChangedListener { picker, oldValue, newValue ->
      onDayChanged(picker, oldValue, newValue)
    }
    timePickerHourNumberPicker.setOnValueChangedListener { picker, oldValue, newValue ->
      onHourChanged(picker, oldValue, newValue)
    }
    timePickerMinuteNumberPicker.setOnValueChangedListener { picker, oldValue, newValue ->
      onMinuteChanged(picker, oldValue, newValue)
    }

    timePickerInfoTextView.text = getString(R.string.time_picker_info, AppConstants.maxPreorderDays.toString())
  }
}
