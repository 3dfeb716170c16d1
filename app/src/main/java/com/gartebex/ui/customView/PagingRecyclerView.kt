/*
 * Recycler view that counts pages for a listener. loadNextPage marks loading, asks for nextPage,
 * records it as loadedPage and advances; onLoadFinished clears the flag and reports loadedPage
 * back. The companion functions expose the private flags and the page trigger to
 * PagingScrollListener, which is registered in setPagingListener.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class PagingRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var isLoading = false

    private var isPagingPaused = false

    private var pagingListener: PagingListener? = null

    private var currentPage: Int = FIRST_PAGE

    private var nextPage: Int = FIRST_PAGE

    private var loadedPage = 0

    private fun loadNextPage() {
        isLoading = true
        pagingListener?.loadPage(nextPage)
        // This is set after loadPage returns, so an onLoadFinished call made inside loadPage
        // reports the previous page.
        loadedPage = nextPage
        nextPage++
    }

    fun pausePaging() {
        isPagingPaused = true
    }

    fun resumePaging() {
        isPagingPaused = false
    }

    fun resetPaging() {
        currentPage = FIRST_PAGE
        nextPage = FIRST_PAGE
        loadedPage = 0

        // For example, a reset asks for page 1 at once, leaving loadedPage at 1 and nextPage at 2.
        loadNextPage()
    }

    fun setPagingListener(pagingListener: PagingListener) {
        this.pagingListener = pagingListener

        // Each call adds another scroll listener.
        addOnScrollListener(PagingScrollListener(this))
    }

    fun onLoadFinished() {
        isLoading = false
        pagingListener?.onPageCompleted(loadedPage)
    }

    interface PagingListener {
        fun loadPage(page: Int)

        fun onPageCompleted(page: Int)
    }

    companion object {
        const val FIRST_PAGE = 1

        fun isLoadingOf(pagingRecyclerView: PagingRecyclerView): Boolean = pagingRecyclerView.isLoading

        fun triggerLoadNextPage(pagingRecyclerView: PagingRecyclerView) = pagingRecyclerView.loadNextPage()

        fun isPagingPausedOf(pagingRecyclerView: PagingRecyclerView): Boolean = pagingRecyclerView.isPagingPaused
    }

}
