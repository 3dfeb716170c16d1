/*
 * Holds the fields of a new ride request while the user fills them in; each handler stores its
 * value and echoes it to the view. setTicketData runs before the first attach to prefill names and
 * time from a search filter. Saving merges day, hour and minute into one time and looks up any
 * place known only by name. It then creates the order and replaces this screen with the user's
 * orders.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.model.network.HitchhikeOrderParams
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.TicketData
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.MyOrdersScreen
import com.gartebex.util.ViewUtils
import io.reactivex.rxjava3.core.Single
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.math.BigDecimal
import java.util.Calendar

/** The client's own request for a ride; from, to, day and time are needed. */
@InjectViewState
class HitchhikingCreateTicketPresenter(
    private val router: Router,
    private val hitchhikeUseCase: HitchhikeRepository,
    private val serviceRepository: ServiceUseCase
) : BasePresenter<HitchhikingCreateTicketView>() {

    /**
     * Names are what the screen shows and what save requires; the origin and destination items are
     * set only when a suggestion is picked.
     */
    private var originName: String? = null
    private var destinationName: String? = null
    private var origin: AddressItem? = null
    private var destination: AddressItem? = null
    /**
     * The day also carries a time of day, but save overwrites its hour and minute and zeroes its
     * seconds.
     */
    private var day: Calendar? = null
    private var hour: Int? = null
    private var minute: Int? = null
    private var price: BigDecimal? = null
    private var comment: String? = null
    private var tags: String? = null

    private var originQuery = ""
    private var destinationQuery = ""

    /** Starts from the filter the client searched with. */
    fun setTicketData(ticketData: TicketData) {
        originName = ticketData.origin
        destinationName = ticketData.destination
        // Example: a filter time of 18:45 on some day sets that day, hour 18 and minute 45.
        // Without a time, nothing is prefilled.
        ticketData.time?.let { time ->
            val date = Calendar.getInstance().apply { timeInMillis = time }
            day = date
            hour = date.get(Calendar.HOUR_OF_DAY)
            minute = date.get(Calendar.MINUTE)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        originName?.let { viewState.showOrigin(it) }
        destinationName?.let { viewState.showDestination(it) }
        day?.let { showDay(it) }
        if (hour != null && minute != null) showTime()
        viewState.enableSaveTicketIfReady()
    }

    // --- addresses ---

    fun searchOrigin(query: String) {
        originQuery = query
        // Old suggestions are cleared before the first page loads, so a failed search leaves the
        // list empty; errors are only logged.
        viewState.clearOriginAddresses()
        loadOriginPage(0)
    }

    fun searchDestination(query: String) {
        destinationQuery = query
        viewState.clearDestinationAddresses()
        loadDestinationPage(0)
    }

    fun loadOriginPage(page: Int) {
        // One search gives all the places: the picker's further pages are empty.
        if (page > 0) return viewState.showOriginAddresses(emptyList())
        subscribe(hitchhikeUseCase.searchHitchhikeAddresses(originQuery, null, PAGE_SIZE), {
            viewState.showOriginAddresses(it)
        }, { Timber.e(it) })
    }

    fun loadDestinationPage(page: Int) {
        // One search gives all the places: the picker's further pages are empty.
        if (page > 0) return viewState.showDestinationAddresses(emptyList())
        subscribe(hitchhikeUseCase.searchHitchhikeAddresses(destinationQuery, null, PAGE_SIZE), {
            viewState.showDestinationAddresses(it)
        }, { Timber.e(it) })
    }

    fun selectOrigin(address: AddressItem) {
        origin = address
        originName = address.name
        viewState.showOrigin(address.name)
    }

    fun selectDestination(address: AddressItem) {
        destination = address
        destinationName = address.name
        viewState.showDestination(address.name)
    }

    // --- day and time ---

    fun onDayClicked() {
        val date = day ?: Calendar.getInstance()
        viewState.showDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
    }

    /** [month] counts from 0, as in Calendar. */
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // set leaves the current time of day in the other fields. Only the date matters, since
        // save replaces hour and minute.
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
        day = date
        showDay(date)
        viewState.enableSaveTicketIfReady()
    }

    /** The weekday goes as the DayLabels index, 0 for Sunday. */
    private fun showDay(date: Calendar) {
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so a Wednesday, 4,
        // becomes 3.
        viewState.showDay(date.get(Calendar.DAY_OF_WEEK) - 1, date.get(Calendar.DAY_OF_MONTH))
    }

    fun onTimeClicked() {
        val now = Calendar.getInstance()
        viewState.showTimeDialog(hour ?: now.get(Calendar.HOUR_OF_DAY), minute ?: now.get(Calendar.MINUTE))
    }

    fun onTimeSet(hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
        showTime()
        viewState.enableSaveTicketIfReady()
    }

    private fun showTime() {
        // Each part gets two digits: hour 9 and minute 5 give 09:05.
        viewState.showTime(String.format("%02d:%02d", hour, minute))
    }

    // --- price, comment, tags ---

    fun onPriceClicked() = viewState.showPriceDialog(price)

    fun onPriceSet(price: BigDecimal) {
        this.price = price
        // The service option text is appended directly after the formatted amount, with no
        // separator.
        viewState.showPrice(ViewUtils.formatAmount(price) + serviceRepository.serviceOptionValue)
    }

    fun onCommentClicked() = viewState.showCommentDialog(comment)

    fun onCommentSet(comment: String) {
        // Empty text is stored as null but still shown, so the field is cleared on screen.
        this.comment = comment.ifEmpty { null }
        viewState.showComment(comment)
    }

    fun onTagsClicked() = viewState.showTagsDialog(tags)

    fun onTagsSet(tags: String?) {
        this.tags = tags
        viewState.showTags(tags)
    }

    // --- save ---

    /** Publishes the request once from, to, day and time are given, then shows my requests. */
    fun onSaveClicked() {
        // Any missing required field ends the call silently. Price, comment and tags may be
        // absent, and a missing price is sent as zero.
        val from = originName ?: return
        val to = destinationName ?: return
        val date = day ?: return
        val hours = hour ?: return
        val minutes = minute ?: return
        // The clone is changed so that day keeps its own fields. Hour 14 and minute 30 give the
        // picked day at 14:30:00.000 local time, as epoch milliseconds.
        val time = (date.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Both places resolve before one order is created. Tags go both as given and split at
        // commas, so a,b gives [a, b], and null tags give null. A name with no exact match in the
        // search results fails the whole save.
        val order = Single.zip(resolveAddress(origin, from), resolveAddress(destination, to)) { origin, destination ->
            HitchhikeOrderParams(origin.id, destination.id, time, price ?: BigDecimal.ZERO, comment, tags, tags?.split(","))
        }.flatMap { hitchhikeUseCase.createHitchhikeOrder(it) }
        subscribe(order, {
            // Because this screen is replaced, back from the orders list does not return to the
            // filled form. Failures are only logged, and the form stays.
            router.replaceScreen(MyOrdersScreen())
        }, { Timber.e(it) })
    }

    /** A place taken over from the filter comes by name only; its id is looked up. */
    private fun resolveAddress(address: AddressItem?, name: String): Single<AddressItem> =
        if (address != null) Single.just(address)
        else hitchhikeUseCase.searchHitchhikeAddresses(name, null, PAGE_SIZE).map { found -> found.first { it.name == name } }

    fun onBackClicked() {
        router.exit()
    }

    companion object {
        /**
         * The limit sent with every place search, including name lookups at save.
         */
        private const val PAGE_SIZE = 20
    }
}
