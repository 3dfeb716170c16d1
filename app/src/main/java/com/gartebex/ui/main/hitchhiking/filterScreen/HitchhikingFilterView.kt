/*
 * Lists the commands the filter presenter sends to its screen, with the delivery rule of each. By
 * default a command reaches only a view attached at that moment and is never replayed.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface HitchhikingFilterView : MvpView {

    /**
     * Empty-list placeholder: the presenter picks ROUTES when the filter is the default one and
     * TICKETS otherwise.
     */
    enum class Placeholder { ROUTES, TICKETS }

    /**
     * AddToEndSingle keeps only the latest call of this method, and a newly attached view receives
     * it again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCurrencySign(currencySign: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderState(filterViewState: HitchhikingFilterState)
    fun updateState(filterViewState: HitchhikingFilterState)
    fun applyFilter(filterViewState: HitchhikingFilterState)
    fun onFilterSaved(filterViewState: HitchhikingFilterState)
    fun onOriginFilterSaved(filterViewState: HitchhikingFilterState)
    fun showOriginDialog()
    fun showDestinationDialog()
    fun setOriginAddresses(addressesOrigin: List<AddressItem>)
    fun resetOriginSuggestions()
    fun setDestinationAddresses(addressesDestination: List<AddressItem>)
    fun resetDestinationSuggestions()
    fun showTimePicker(hour: Int, minute: Int)
    fun showDatePicker(year: Int, month: Int, day: Int)
    fun showTagsDialog(tags: String?)
    /**
     * AddToEnd keeps every clear and append in order, so a re-attached view rebuilds the ticket
     * list by replaying them.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun clearTickets()
    @StateStrategyType(AddToEndStrategy::class)
    fun appendTickets(shortTickets: List<DriverShortTicket>)
    fun showEmptyState(placeholder: HitchhikingFilterView.Placeholder)
    fun hideEmptyState()
    fun showTicketDetails(driverTicket: DriverTicket, currencySign: String)
    fun dialPhone(phone: String)
    fun onOriginClick()
    fun onRefreshRequested()
    fun onLoadMore()
    fun onClearFilters()
    fun onRefreshList()
    fun onLoadMoreTickets()
    fun onPageChanged()
    fun onResetFilter()
    fun onSearchRequested()
}
