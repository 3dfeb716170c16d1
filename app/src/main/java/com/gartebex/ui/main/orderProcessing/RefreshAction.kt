/*
 * A no-argument callback that asks the presenter to refresh.
 */
package com.gartebex.ui.main.orderProcessing

class RefreshAction(private val p: OrderProcessingPresenter) : () -> Unit {
    override fun invoke() {
        p.refresh()
    }
}
