/*
 * Shows the presenter's loader once and records that it is shown, so repeated calls do nothing.
 */
package com.gartebex.ui.main.orderProcessing

class ShowPendingAction(private val p: OrderProcessingPresenter) : () -> Unit {
    override fun invoke() {
        if (!p.isLoaderShown) {
            p.viewState.showLoader()
            p.isLoaderShown = true
        }
    }
}
