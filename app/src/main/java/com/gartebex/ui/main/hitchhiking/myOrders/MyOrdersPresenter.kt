/*
 * Keeps the client's orders as one list: active tickets from getClientTickets first, then history
 * pages appended below them. Adapter positions follow that order. Indexes below activeTickets.size
 * are active rows, the rest are history rows, and section titles sit at 0 and at
 * activeTickets.size. loadingHistory and historyEndReached gate history paging, and onRefresh
 * clears everything and starts over. Deletes update the local lists and remove the row by its
 * position.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import android.content.Context
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.HistoryTicket
import com.gartebex.models.ui.TicketData
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.HitchhikingCreateTicketScreen
import com.gartebex.ui.navigation.HitchhikingEditTicketScreen
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** The client's requests: active ones first, then the closed ones page by page. */
@InjectViewState
class MyOrdersPresenter(
    private val router: Router,
    private val context: Context,
    private val hitchhikeUseCase: HitchhikeRepository,
    private val serviceRepository: ServiceUseCase
) : BasePresenter<TicketsView>() {

    /**
     * Mirrors what the view shows, in the same order. Row positions are computed from the sizes of
     * these lists.
     */
    private val activeTickets = ArrayList<ClientTicket>()
    private val historyTickets = ArrayList<ClientTicket>()
    /**
     * Index of the next history page. It is raised only when a page comes back non-empty.
     */
    private var historyPage = 0
    private var loadingHistory = false
    private var historyEndReached = false

    private val currencySign: String get() = serviceRepository.serviceOptionValue

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCurrencySign(currencySign)
        viewState.initPagination()
        // History paging starts only after the active tickets arrive, so history rows always
        // follow them.
        subscribe(hitchhikeUseCase.getClientTickets(), { tickets ->
            activeTickets.addAll(tickets)
            viewState.showTickets(tickets)
            viewState.showListTitles(listTitles())
            loadNextPage()
        }, { Timber.e(it) })
    }

    /** Section titles keyed by the adapter position they stand above. */
    private fun listTitles(): HashMap<Int, String> = hashMapOf<Int, String>().apply {
        // With 3 active tickets the titles sit at 0 and 3. With none there is only the history
        // title, at 0.
        if (activeTickets.isNotEmpty()) put(0, context.getString(R.string.my_orders_active))
        put(activeTickets.size, context.getString(R.string.my_orders_history))
    }

    fun loadNextPage() {
        if (loadingHistory || historyEndReached) return
        loadingHistory = true
        // The id of the last loaded history ticket goes with the page number; it is null before
        // the first page.
        subscribe(hitchhikeUseCase.getHistoryTickets(historyTickets.lastOrNull()?.id, historyPage).map { it.map(::toClientTicket) }, { page ->
            loadingHistory = false
            // An empty page ends paging. A failed one leaves the page number unchanged, so the
            // next call retries it.
            if (page.isEmpty()) historyEndReached = true else historyPage++
            historyTickets.addAll(page)
            viewState.showTickets(page)
        }, {
            loadingHistory = false
            Timber.e(it)
        })
    }

    fun onRefresh() {
        subscribe(hitchhikeUseCase.getClientTickets(), { tickets ->
            activeTickets.clear()
            activeTickets.addAll(tickets)
            historyTickets.clear()
            historyPage = 0
            historyEndReached = false
            // Sends the fresh active tickets through replaceTickets rather than showTickets, after
            // the history state above was reset.
            viewState.replaceTickets(tickets)
            viewState.showListTitles(listTitles())
            loadNextPage()
        }, { Timber.e(it) })
    }

    fun onTicketClicked(position: Int, ticket: ClientTicket) {
        // Rows below activeTickets.size are active ones. With 2 active tickets, position 2 is the
        // first history row.
        if (position < activeTickets.size) viewState.updateTicket(position, ticket, currencySign)
        else viewState.showTicketDetails(position, ticket, currencySign)
    }

    /** Removes an active request. */
    fun processActiveTicket(position: Int, ticket: ClientTicket) {
        subscribe(hitchhikeUseCase.deleteHitchhikeOrder(ticket.id), {
            activeTickets.remove(ticket)
            viewState.removeTicket(position)
            // Titles are rebuilt because the history title moves up one row. The active title
            // disappears once the last active ticket is removed.
            viewState.showListTitles(listTitles())
        }, { Timber.e(it) })
    }

    /** Opens an active request for changes. */
    fun selectActiveTicket(ticket: ClientTicket) {
        router.navigateTo(HitchhikingEditTicketScreen(ticket))
    }

    /** Starts a new request along the route of a closed one. */
    fun processHistoryTicket(position: Int, ticket: ClientTicket) {
        router.navigateTo(HitchhikingCreateTicketScreen(TicketData(ticket.originAddress, ticket.destinationAddress, null)))
    }

    /** Removes a closed request from the history. */
    fun selectHistoryTicket(ticket: ClientTicket) {
        // Computed before deleting, from the current lists: 2 active tickets and history index 3
        // give row 5.
        val position = activeTickets.size + historyTickets.indexOf(ticket)
        subscribe(hitchhikeUseCase.deleteHitchhikeHistoryOrder(ticket.id), {
            historyTickets.remove(ticket)
            viewState.removeTicket(position)
        }, { Timber.e(it) })
    }

    /** Closed requests are listed like the active ones. */
    private fun toClientTicket(ticket: HistoryTicket) = ClientTicket(
        ticket.id, ticket.originAddress, ticket.destinationAddress, ticket.date, ticket.price, ticket.comment, ticket.tags, null
    )

    fun onBackPressed() {
        router.exit()
    }
}
