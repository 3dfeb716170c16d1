package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import androidx.recyclerview.widget.RecyclerView

/** Loads older transactions once the list cannot scroll further down. */
class BonusHistoryScrollListener(private val fragment: BonusHistoryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) fragment.presenter.loadNextTransactions()
    }
}
