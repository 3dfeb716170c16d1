/*
 * An error callback that ignores the throwable it receives.
 */
package com.gartebex.ui.main.orderProcessing

object EmptyErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
