/*
 * Shows the paged order history list. The adapter is given the presenter's historyOrders list. The
 * presenter then reports changes through notifyHistoryChanged and removeItem instead of supplying
 * new lists. Scrolling asks the presenter for further pages, and the toolbar back action calls
 * presenter.goBack.
 */
package com.gartebex.ui.main.history

import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_history.*
import moxy.presenter.InjectPresenter

class HistoryFragment : BaseFragment(), HistoryView {

    @InjectPresenter
    lateinit var presenter: HistoryPresenter

    override val layoutResId: Int = R.layout.fragment_history

    /**
     * The adapter is built when the fragment is constructed, but the click lambda only reads the
     * lateinit presenter when an item is tapped.
     */
    private val historyAdapter = HistoryAdapter { presenter.openDetails(it) }.apply {
        setHasStableIds(true)
    }

    override fun notifyHistoryChanged() {
        historyAdapter.notifyDataSetChanged()
    }

    override fun showNetworkError() {
        ViewUtils.showToast(this, R.string.error_network)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { presenter.goBack() }

        fragmentHistoryRecyclerView.apply {
            adapter = historyAdapter.apply {
                setOrders(presenter.historyOrders)
            }
            setHasFixedSize(true)
            addOnScrollListener(object : LimitOffsetListener() {
                // Index of the last adapter item; with 15 items loaded this is 14.
                override val absolutePosition: Int get() = historyAdapter.itemCount - 1
                override fun loadMore() = presenter.loadNextPage()
            })
        }
    }

    override fun removeItem(position: Int) {
        historyAdapter.notifyItemRemoved(position)
    }

}
