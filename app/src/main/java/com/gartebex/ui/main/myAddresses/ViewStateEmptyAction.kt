/*
 * Tells the address-list view state to show its empty state.
 */
package com.gartebex.ui.main.myAddresses

class ViewStateEmptyAction(private val presenter: MyAddressPresenter) : () -> Unit{
    override fun invoke() {
        presenter.viewState.showEmptyState()
    }
}
