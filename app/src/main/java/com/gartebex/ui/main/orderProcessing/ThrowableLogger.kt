/*
 * An error callback that logs the throwable through Timber.
 */
package com.gartebex.ui.main.orderProcessing

import timber.log.Timber

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
