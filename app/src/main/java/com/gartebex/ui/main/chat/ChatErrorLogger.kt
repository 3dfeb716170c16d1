package com.gartebex.ui.main.chat

/**
 * Error handler for the availability check. It passes the throwable to Timber.e and schedules no
 * retry.
 */
internal object ChatErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        timber.log.Timber.e(it)
    }
}
