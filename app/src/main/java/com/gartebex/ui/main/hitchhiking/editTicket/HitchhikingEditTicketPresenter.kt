/*
 * Holds the state of a request being edited. setTicket copies the ticket in, onFirstViewAttach
 * shows it, and the pick and search calls update the fields and the view. On save, both places are
 * turned into address items and a HitchhikeOrderParams is built from them together with the time,
 * price, comment and tags. editHitchhikeOrder is then sent for the stored id, and success leaves
 * the screen.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.model.network.HitchhikeOrderParams
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.ClientTicket
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import io.reactivex.rxjava3.core.Single
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.text.DateFormat
import java.util.Calendar

/** Changes one of the client's own requests. */
@InjectViewState
class HitchhikingEditTicketPresenter(
    private val router: Router,
    private val hitchhikeUseCase: HitchhikeRepository,
    private val serviceRepository: ServiceUseCase
) : BasePresenter<EditTicketView>() {

    private var ticketId: Long = 0
    private var origin: String? = null
    private var destination: String? = null
    /**
     * Null while the place is still the ticket's own, which makes save look it up by name.
     */
    private var originItem: AddressItem? = null
    private var destinationItem: AddressItem? = null
    /**
     * One Calendar carries both the day and the time; the date and time pickers each change only
     * their own fields.
     */
    private val time: Calendar = Calendar.getInstance()
    private var tags: String? = null
    private var ticket: ClientTicket? = null

    /** Kept until the view attaches: this view's commands are not replayed. */
    fun setTicket(ticket: ClientTicket) {
        this.ticket = ticket
        ticketId = ticket.id
        origin = ticket.originAddress
        destination = ticket.destinationAddress
        time.timeInMillis = ticket.date
        tags = ticket.tags
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCurrency(serviceRepository.serviceOptionValue)
        // Without setTicket, only the currency is shown.
        val ticket = ticket ?: return
        viewState.showOrigin(origin)
        viewState.showDestination(destination)
        viewState.showComment(ticket.comment)
        viewState.showPrice(ticket.price)
        // Null tags go out as "", which the fragment shows as the placeholder.
        viewState.showTags(ticket.tags ?: "")
        showDate()
        viewState.setTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
    }

    fun searchOrigin(query: String) {
        subscribe(hitchhikeUseCase.searchHitchhikeAddresses(query, null, PAGE_SIZE), {
            viewState.showOriginSuggestions(it)
        }, { Timber.e(it) })
    }

    fun searchDestination(query: String) {
        subscribe(hitchhikeUseCase.searchHitchhikeAddresses(query, null, PAGE_SIZE), {
            viewState.showDestinationSuggestions(it)
        }, { Timber.e(it) })
    }

    fun selectOrigin(address: AddressItem) {
        origin = address.name
        originItem = address
        // hideSuggestions clears focus before showOrigin sets the text, so the fragment's focus
        // check keeps that text from starting another search.
        viewState.hideSuggestions()
        viewState.showOrigin(address.name)
    }

    fun selectDestination(address: AddressItem) {
        destination = address.name
        destinationItem = address
        viewState.hideSuggestions()
        viewState.showDestination(address.name)
    }

    fun onDateClicked() {
        viewState.showDatePicker(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH))
    }

    /** [month] counts from 0, as in Calendar. */
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        // Hour and minute are kept: a 14:30 ticket moved to another day stays at 14:30.
        time.set(year, month, dayOfMonth)
        showDate()
    }

    private fun showDate() {
        // Uses the medium date style in the device's default locale.
        viewState.showDate(DateFormat.getDateInstance(DateFormat.MEDIUM).format(time.time))
    }

    fun onTimeClicked() {
        viewState.showTimePicker(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
    }

    fun onTimeSet(hour: Int, minute: Int) {
        // Seconds and milliseconds stay as they came from the ticket's date.
        time.set(Calendar.HOUR_OF_DAY, hour)
        time.set(Calendar.MINUTE, minute)
        viewState.setTime(hour, minute)
    }

    fun onTagsSet(tags: String?) {
        this.tags = tags
        viewState.showTags(tags ?: "")
    }

    fun onSaveClicked(price: String, comment: String) {
        // Save does nothing while either place name is null.
        val from = origin ?: return
        val to = destination ?: return
        // An empty price is refused, as the create screen's price picker does.
        val amount = price.toBigDecimalOrNull() ?: return
        viewState.showProgress()
        // Both lookups must succeed before the params are built. Tags go both as given and split
        // on commas, so "a,b" gives ["a", "b"]. A name lookup with no exact match among the
        // results makes first throw, and the error branch runs.
        val edit = Single.zip(resolveAddress(originItem, from), resolveAddress(destinationItem, to)) { origin, destination ->
            HitchhikeOrderParams(origin.id, destination.id, time.timeInMillis, amount,
                comment.ifEmpty { null }, tags, tags?.split(","))
        }.flatMapCompletable { hitchhikeUseCase.editHitchhikeOrder(ticketId, it) }
        // Success hides the progress and leaves the screen; on error the message is logged and the
        // screen stays open with its values.
        subscribe(edit, {
            viewState.hideProgress()
            router.exit()
        }, {
            Timber.e(it)
            viewState.hideProgress()
        })
    }

    /** An unchanged place's id is looked up by its name. */
    private fun resolveAddress(address: AddressItem?, name: String): Single<AddressItem> =
        if (address != null) Single.just(address)
        else hitchhikeUseCase.searchHitchhikeAddresses(name, null, PAGE_SIZE).map { found -> found.first { it.name == name } }

    fun onBackClicked() {
        router.exit()
    }

    companion object {
        /**
         * This is the third argument of every address search, for suggestions and for name lookups
         * alike.
         */
        private const val PAGE_SIZE = 20
    }
}
