/*
 * Declares the commands a presenter sends to the ticket editing screen: progress, route and car
 * fields, address suggestions, tags, comment, date, time, price and currency.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import com.gartebex.models.ui.AddressItem
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

/**
 * With SkipStrategy, a command runs only while a view is attached and is not replayed when a view
 * attaches again.
 */
@StateStrategyType(SkipStrategy::class)
interface EditTicketView : MvpView {

    fun showProgress();

    fun hideProgress();

    fun showOrigin(origin: String?)

    fun showDestination(destination: String?)

    fun showCarName(carName: String?)

    fun showOriginSuggestions(addressesOrigin: List<AddressItem>)

    fun showDestinationSuggestions(addressesDestination: List<AddressItem>)

    fun hideSuggestions()

    fun showTags(tags: String)

    fun showComment(comment: String?)

    fun showDate(date: String)

    fun showCurrency(currencySign: String?)

    fun showDatePicker(year: Int, month: Int, day: Int)

    fun setTime(hour: Int, minute: Int)

    fun showTimePicker(hour: Int, minute: Int)

    fun showPrice(price: BigDecimal?)

    fun showName(name: String)

}
