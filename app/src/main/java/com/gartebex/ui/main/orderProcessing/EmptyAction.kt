/*
 * A no-argument callback that does nothing, for use where a callback is required.
 */
package com.gartebex.ui.main.orderProcessing

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
