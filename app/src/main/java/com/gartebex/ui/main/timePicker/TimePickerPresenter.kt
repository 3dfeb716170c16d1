/*
 * Drives the time picker screen. When the view is first attached, it loads any saved absolute
 * order time into it. On confirmation, it turns the chosen minute offset into an
 * epoch-milliseconds timestamp for UserSessionStore. Closing hides the keyboard before leaving
 * through the router.
 */
package com.gartebex.ui.main.timePicker

import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import java.util.Calendar
import java.util.GregorianCalendar
import moxy.InjectViewState
import org.joda.time.Instant
import org.joda.time.LocalDateTime

@InjectViewState
class TimePickerPresenter(private val router: Router,
                          private val orderUseCase: UserSessionStore)
  : BasePresenter<TimePickerView>() {

  fun close() {
    viewState.hideKeyboard()
    router.exit()
  }

  /**
   * minutesDelay counts from today's midnight, because the calendar set below keeps today's date
   * and sets hour, minute and second to zero.
   */
  fun setOrderTime(minutesDelay: Long) {
    val orderTime = System.currentTimeMillis()
    val calendarOrderTime = Calendar.getInstance()
    calendarOrderTime.timeInMillis = orderTime
    val calendar = GregorianCalendar.getInstance()
    calendar.set(
      calendarOrderTime.get(Calendar.YEAR),
      calendarOrderTime.get(Calendar.MONTH),
      calendarOrderTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0)

    val orderCalendar = calendar.timeInMillis + minutesDelay * 60 * 1000L
    // A time that is not after now is rejected, and the screen stays open for another pick.
    if (orderCalendar <= System.currentTimeMillis()) {
      viewState.showIncorrectOrderDelay()
      return
    }

    orderUseCase.setTimestamp(orderCalendar.toString())

    viewState.hideKeyboard()
    router.exit()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    var orderCalendar: Calendar? = null
    var dateTimeCalendar: LocalDateTime? = null
    var millis: String? = null

    // Only an absolute setting supplies a stored time, read as epoch milliseconds in text and cut
    // to whole seconds below. Any other setting falls back to now.
    if (orderUseCase.getTimeSetting().type == "absolute") {
      millis = orderUseCase.getTimeSetting().value
    }

    if (millis != null && millis.isNotEmpty()) {
      orderCalendar = Calendar.getInstance()
      val secondsInstant = Instant.ofEpochSecond(millis.toLong() / 1000)
      orderCalendar.time = secondsInstant.toDate()
    } else {
      orderCalendar = Calendar.getInstance()
    }

    if (millis != null && millis.isNotEmpty()) {
      dateTimeCalendar = LocalDateTime.fromDateFields(orderCalendar.time)
    } else {
      dateTimeCalendar = LocalDateTime.now()
    }

    viewState.showOrderTime(dateTimeCalendar)
  }

}
