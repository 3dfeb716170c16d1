package com.gartebex.ui.main.hitchhiking.filterScreen

import com.gartebex.ui.customView.PagingRecyclerView

/** The tickets list asks for its next page. */
class TicketsPagingListener(private val fragment: HitchhikingFilterFragment) : PagingRecyclerView.PagingListener {
    override fun loadPage(page: Int) {
        fragment.onLoadMoreTickets()
    }

    override fun onPageCompleted(page: Int) = Unit
}
