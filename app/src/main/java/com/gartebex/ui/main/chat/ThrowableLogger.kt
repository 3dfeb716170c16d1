package com.gartebex.ui.main.chat

/**
 * Error handler for finishOrder calls. It only passes the throwable to Timber.e.
 */
internal object ThrowableLogger : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        timber.log.Timber.e(it)
    }
}
