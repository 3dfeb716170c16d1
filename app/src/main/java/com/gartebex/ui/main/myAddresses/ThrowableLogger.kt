/*
 * Logs any throwable as an error through Timber.
 */
package com.gartebex.ui.main.myAddresses

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
    }
}
