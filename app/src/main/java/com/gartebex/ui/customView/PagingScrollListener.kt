package com.gartebex.ui.customView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page once the last item comes into view, unless a page is loading or… */
class PagingScrollListener(private val pagingRecyclerView: PagingRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PagingRecyclerView.isLoadingOf(pagingRecyclerView) || PagingRecyclerView.isPagingPausedOf(pagingRecyclerView)) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            PagingRecyclerView.triggerLoadNextPage(pagingRecyclerView)
        }
    }
}
