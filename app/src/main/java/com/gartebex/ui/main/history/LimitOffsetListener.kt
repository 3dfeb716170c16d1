package com.gartebex.ui.main.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page once the last row of the list comes into view while scrolling down. */
abstract class LimitOffsetListener : RecyclerView.OnScrollListener() {

    abstract val absolutePosition: Int

    abstract fun loadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findLastVisibleItemPosition() >= absolutePosition) loadMore()
    }
}
