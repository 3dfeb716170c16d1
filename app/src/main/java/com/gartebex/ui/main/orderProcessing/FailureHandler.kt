/*
 * An error callback that forwards each throwable to the presenter's handleError.
 */
package com.gartebex.ui.main.orderProcessing

class FailureHandler(
    private val p: OrderProcessingPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        p.handleError(e)
    }
}
