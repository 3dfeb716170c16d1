/*
 * Drives the hitchhiking filter screen, where every header action changes the filter and restarts
 * the ticket list from page 0. Picked places, day and time are kept twice. The raw values seed the
 * date and time pickers and prefill a new ticket. Their display text goes into filterState, which
 * the view renders and matchesFilter reads; tags live only there. Ticket pages come from
 * getDriverTickets and are narrowed locally before being appended. loadingTickets and
 * ticketsEndReached gate that paging. Address suggestions for each picker come from one search per
 * typed query.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.DriverTicketsRequest
import com.gartebex.models.ui.TicketData
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.HitchhikingCreateTicketScreen
import com.gartebex.ui.navigation.MyOrdersScreen
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.util.Calendar

/** Drivers' tickets, page by page, narrowed by the header's filter. */
@InjectViewState
class HitchhikingFilterPresenter(
    private val router: Router,
    private val hitchhikeUseCase: HitchhikeRepository,
    private val serviceRepository: ServiceUseCase
) : BasePresenter<HitchhikingFilterView>() {

    /**
     * Shared with the view: this same instance is passed in every render, update and save call,
     * and matchesFilter reads its names and tags.
     */
    private val filterState = HitchhikingFilterState()
    private var origin: AddressItem? = null
    private var destination: AddressItem? = null
    /**
     * Null until a date is picked. It then holds that date, with the time of day of the moment it
     * was picked.
     */
    private var day: Calendar? = null
    /**
     * hour and minute stay null until the time picker returns, so onPickTime falls back to the
     * current time until then.
     */
    private var hour: Int? = null
    private var minute: Int? = null

    /**
     * Latest typed texts. The address searches read them, so a page request uses the query of the
     * last change.
     */
    private var originQuery = ""
    private var destinationQuery = ""

    /**
     * Number of ticket pages received since the last onSearch. It also gives the offset of the
     * next request.
     */
    private var ticketsPage = 0
    /**
     * Set while a request is in flight, so scroll events cannot start a second one. It is cleared
     * on both success and error.
     */
    private var loadingTickets = false
    /**
     * Set once a page returns fewer than PAGE_SIZE tickets; only onSearch clears it.
     */
    private var ticketsEndReached = false
    /**
     * Last ticket whose details were loaded; onCallActionClicked dials its driver.
     */
    private var selectedTicket: DriverTicket? = null

    /**
     * A getter, so the value is read from serviceRepository on every use rather than kept.
     */
    private val currencySign: String get() = serviceRepository.serviceOptionValue

    /**
     * Runs once per presenter. Sign and state use AddToEndSingle, so a recreated view gets them
     * again, while onSearch loads page 0.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCurrencySign(currencySign)
        viewState.renderState(filterState)
        onSearch()
    }

    // --- addresses ---

    fun onOriginQueryChanged(query: String) {
        // Old suggestions are reset before page 0 is requested, so results of an earlier query do
        // not stay in the picker.
        originQuery = query
        viewState.resetOriginSuggestions()
        loadOriginPage(0)
    }

    fun onDestinationQueryChanged(query: String) {
        destinationQuery = query
        viewState.resetDestinationSuggestions()
        loadDestinationPage(0)
    }

    fun searchAddresses(pattern: String) {
        onDestinationQueryChanged(pattern)
    }

    fun loadOriginPage(page: Int) {
        // One search gives all the places: the picker's further pages are empty.
        if (page > 0) return viewState.setOriginAddresses(emptyList())
        // PAGE_SIZE also limits the suggestions. Errors are only logged.
        subscribe(hitchhikeUseCase.searchHitchhikeAddresses(originQuery, null, PAGE_SIZE), {
            viewState.setOriginAddresses(it)
        }, { Timber.e(it) })
    }

    fun loadDestinationPage(page: Int) {
        // One search gives all the places: the picker's further pages are empty.
        if (page > 0) return viewState.setDestinationAddresses(emptyList())
        subscribe(hitchhikeUseCase.searchHitchhikeAddresses(destinationQuery, null, PAGE_SIZE), {
            viewState.setDestinationAddresses(it)
        }, { Timber.e(it) })
    }

    /**
     * Keeps the AddressItem for onCreateTicketClicked and its name for matchesFilter, then
     * restarts the list.
     */
    fun selectPickupAddress(address: AddressItem) {
        origin = address
        filterState.originAddressName = address.name
        viewState.onOriginFilterSaved(filterState)
        onSearch()
    }

    fun selectDestinationAddress(address: AddressItem) {
        destination = address
        filterState.destinationAddressName = address.name
        viewState.onFilterSaved(filterState)
        onSearch()
    }

    // --- header fields ---

    fun onPickOrigin() = viewState.showOriginDialog()

    fun onPickDestination() = viewState.showDestinationDialog()

    fun onPickTime() {
        val now = Calendar.getInstance()
        // Opens the picker at the chosen time, or at the current hour and minute when none is set
        // yet.
        viewState.showTimePicker(hour ?: now.get(Calendar.HOUR_OF_DAY), minute ?: now.get(Calendar.MINUTE))
    }

    fun onPickDay() {
        val date = day ?: Calendar.getInstance()
        viewState.showDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
    }

    fun onPickTags() = viewState.showTagsDialog(filterState.tags)

    fun onTimeSet(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
        // Zero-padded 24-hour text: 7 and 5 give "07:05". The time takes no part in matchesFilter
        // or the request; it shows in the header and feeds onCreateTicketClicked.
        filterState.timeTicket = String.format("%02d:%02d", hour, minute)
        viewState.applyFilter(filterState)
        onSearch()
    }

    /** [month] counts from 0, as in Calendar. */
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields are set. The time of day stays at the current moment's values, and
        // onCreateTicketClicked later overwrites hour and minute.
        day = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        // Calendar counts weekdays from Sunday as 1, so the first value runs from 0 for Sunday to
        // 6 for Saturday. A Monday the 14th gives Pair(1, 14).
        filterState.dayTicket = Pair(day!!.get(Calendar.DAY_OF_WEEK) - 1, dayOfMonth)
        viewState.updateState(filterState)
        onSearch()
    }

    /**
     * Null or blank tags switch off the tag check in matchesFilter.
     */
    fun onTagsSet(tags: String?) {
        filterState.tags = tags
        viewState.updateState(filterState)
        onSearch()
    }

    fun onClearOrigin() {
        origin = null
        filterState.originAddressName = ""
        onFilterChanged()
    }

    fun onClearDestination() {
        destination = null
        filterState.destinationAddressName = ""
        onFilterChanged()
    }

    fun onClearTime() {
        hour = null
        minute = null
        filterState.timeTicket = ""
        onFilterChanged()
    }

    fun onClearDay() {
        day = null
        filterState.dayTicket = Pair(null, null)
        onFilterChanged()
    }

    fun onClearTags() {
        filterState.tags = null
        onFilterChanged()
    }

    /**
     * Resets both the raw values and their texts in filterState, then triggers exactly one update
     * and one search.
     */
    fun onClearFilters() {
        origin = null
        destination = null
        day = null
        hour = null
        minute = null
        filterState.originAddressName = ""
        filterState.destinationAddressName = ""
        filterState.timeTicket = ""
        filterState.dayTicket = Pair(null, null)
        filterState.tags = null
        onFilterChanged()
    }

    fun onResetFilter() = onClearFilters()

    /**
     * Every clear action ends here: the view redraws the header, then the list restarts from page
     * 0.
     */
    private fun onFilterChanged() {
        viewState.updateState(filterState)
        onSearch()
    }

    // --- tickets ---

    fun onSearch() {
        // Page and end flag are reset before clearTickets, so loadTicketsPage starts over at
        // offset 0.
        ticketsPage = 0
        ticketsEndReached = false
        viewState.clearTickets()
        loadTicketsPage()
    }

    fun onRefresh() = onSearch()

    fun onRefreshList() = onSearch()

    fun onLoadMore() = loadTicketsPage()

    fun onLoadMoreTickets() = loadTicketsPage()

    fun onPageChanged() = loadTicketsPage()

    /**
     * Calls made while a page loads, or after the end was reached, return at once. Repeated scroll
     * calls therefore start at most one request.
     */
    private fun loadTicketsPage() {
        if (loadingTickets || ticketsEndReached) return
        loadingTickets = true
        // The filter's values are not in the request. The only non-null arguments are PAGE_SIZE
        // and ticketsPage * PAGE_SIZE, which is 40 for the third page.
        val request = DriverTicketsRequest(null, null, null, PAGE_SIZE, ticketsPage * PAGE_SIZE, null)
        subscribe(hitchhikeUseCase.getDriverTickets(request), { page ->
            loadingTickets = false
            // The end check uses the page size before filtering: 13 tickets back means no more
            // pages, even if all 13 are hidden.
            if (page.size < PAGE_SIZE) ticketsEndReached = true
            val shown = page.filter(::matchesFilter)
            // Only the first response of a search decides the placeholder, because ticketsPage is
            // raised afterwards. Which placeholder is shown depends on isDefaultFilter.
            if (ticketsPage == 0 && shown.isEmpty()) {
                viewState.showEmptyState(
                    if (filterState.isDefaultFilter) HitchhikingFilterView.Placeholder.ROUTES
                    else HitchhikingFilterView.Placeholder.TICKETS
                )
            } else if (ticketsPage == 0) {
                viewState.hideEmptyState()
            }
            ticketsPage++
            viewState.appendTickets(shown)
        }, {
            // On failure the page number stays, so the next call retries the same offset.
            loadingTickets = false
            Timber.e(it)
        })
    }

    /** Places and tags of the filter narrow each page here. */
    private fun matchesFilter(ticket: DriverShortTicket): Boolean {
        // Case-insensitive substring checks. A blank name skips its check, so an empty filter
        // accepts every ticket.
        if (filterState.originAddressName.isNotBlank() && !ticket.origin.contains(filterState.originAddressName, true)) return false
        if (filterState.destinationAddressName.isNotBlank() && !ticket.destination.contains(filterState.destinationAddressName, true)) return false
        val tags = filterState.tags
        if (!tags.isNullOrBlank()) {
            // A ticket without tags fails whenever a tag filter is set.
            val ticketTags = ticket.tags ?: return false
            // Every comma-separated part of the filter must be found in the ticket's tags; one
            // missing part rejects the ticket.
            if (tags.split(",").any { !ticketTags.contains(it) }) return false
        }
        return true
    }

    /** The data source takes the driver's queue first, then the ticket (GarteBexRemoteDataSource.getDriverTicket). */
    fun onTicketClicked(ticket: DriverShortTicket) {
        subscribe(hitchhikeUseCase.getDriverTicket(ticket.driverId, ticket.id), {
            selectedTicket = it
            viewState.showTicketDetails(it, currencySign)
        }, { Timber.e(it) })
    }

    fun onCallActionClicked() {
        // Does nothing until a ticket's details have loaded.
        selectedTicket?.let { viewState.dialPhone(it.driver.phone) }
    }

    fun onHistoryClicked() {
        router.navigateTo(MyOrdersScreen())
    }

    fun onCreateTicketClicked() {
        // Clones the picked day, so setting the time leaves day unchanged. Without a day the time
        // is null even when hour and minute are set. A day without a time gets hour and minute 0.
        val time = day?.let { date ->
            (date.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour ?: 0)
                set(Calendar.MINUTE, minute ?: 0)
            }.timeInMillis
        }
        router.navigateTo(HitchhikingCreateTicketScreen(TicketData(origin?.name, destination?.name, time)))
    }

    fun onBackPressed() {
        router.exit()
    }

    companion object {
        /**
         * Size of a ticket page and limit of the address searches. A shorter ticket page marks the
         * end of the list.
         */
        private const val PAGE_SIZE = 20
    }
}
