package com.gartebex.ui.main.paymentMethods.selection

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh reloads the payment methods. */
class PaymentRefreshListener(private val fragment: PaymentSelectionFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.onRefresh()
    }
}
