/*
 * An error callback that only logs the throwable through Timber.
 */
package com.gartebex.ui.main.orderProcessing

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        Timber.e(th)
    }
}
