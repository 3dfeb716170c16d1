/*
 * A callback that passes each ChatPath update on to the presenter's handleOrderUpdate.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.models.ui.ChatPath

class OrderUpdateHandler(
    private val p: OrderProcessingPresenter
) : (ChatPath) -> Unit {
    override fun invoke(ch: ChatPath) {
        p.handleOrderUpdate(ch)
    }
}
