package com.gartebex.ui.main.hitchhiking.myOrders

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.models.ui.ClientTicket2 as ClientTicket
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/**
 * The client's own requests: the active ones first, then the closed ones, which come page by page.
 * A request can be removed, or its driver called.
 */
@InjectViewState
class MyOrdersPresenter(
    private val router: Router,
    private val context: Context,
    private val hitchhikeUseCase: HitchhikeRepository,
    private val serviceRepository: ServiceRepositoryImpl
) : BasePresenter<TicketsView>() {

    private val activeTickets = ArrayList<ClientTicket>()
    private val historyTickets = ArrayList<ClientTicket>()
    private var loadingHistory = false
    private var historyEndReached = false

    private val currencySign: String get() = serviceRepository.serviceOptionValue

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showMessage(currencySign)
        viewState.initPagination()
        subscribe(hitchhikeUseCase.getClientTickets(), { tickets ->
            activeTickets.addAll(tickets)
            viewState.showTickets(tickets)
            viewState.showListTitles(listTitles())
            loadNextPage()
        }, { Timber.e(it) })
    }

    /**
     * Section titles keyed by the adapter position they stand above.
     */
    private fun listTitles(): HashMap<Int, String> = hashMapOf<Int, String>().apply {
        if (activeTickets.isNotEmpty()) put(0, context.getString(R.string.my_orders_active))
        put(activeTickets.size, context.getString(R.string.my_orders_history))
    }

    fun loadNextPage() {
        if (loadingHistory || historyEndReached) return
        loadingHistory = true
        subscribe(hitchhikeUseCase.getHistoryTickets(historyTickets.lastOrNull()?.id, HISTORY_PAGE_SIZE), { page ->
            loadingHistory = false
            if (page.isEmpty()) historyEndReached = true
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
            historyEndReached = false
            viewState.addTickets(tickets)
            viewState.showListTitles(listTitles())
            loadNextPage()
        }, { Timber.e(it) })
    }

    fun onTicketClicked(position: Int, ticket: ClientTicket) {
        if (position < activeTickets.size) viewState.updateTicket(position, ticket, currencySign)
        else viewState.showTicketDetails(position, ticket, currencySign)
    }

    /** Removes an active request. */
    fun processActiveTicket(position: Int, ticket: ClientTicket) {
        subscribeCompletable(hitchhikeUseCase.deleteHitchhikeOrder(ticket.id), {
            activeTickets.remove(ticket)
            viewState.removeTicket(position)
        }, { Timber.e(it) })
    }

    /** Removes a closed request from the history. */
    fun processHistoryTicket(position: Int, ticket: ClientTicket) {
        subscribeCompletable(hitchhikeUseCase.deleteHitchhikeHistoryOrder(ticket.id), {
            historyTickets.remove(ticket)
            viewState.removeTicket(position)
        }, { Timber.e(it) })
    }

    fun selectActiveTicket(ticket: ClientTicket) {
        dial(ticket)
    }

    fun selectHistoryTicket(ticket: ClientTicket) {
        dial(ticket)
    }

    /**
     * Opens the dialer with the phone of the driver who took the request.
     */
    private fun dial(ticket: ClientTicket) {
        val phone = ticket.phone ?: return
        context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun onBackPressed() {
        router.exit()
    }

    companion object {
        private const val HISTORY_PAGE_SIZE = 20
    }
}
