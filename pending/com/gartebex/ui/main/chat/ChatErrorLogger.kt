package com.gartebex.ui.main.chat

/**
 * Error handler for the availability check. It passes the throwable to k.a.a.b and schedules no
 * retry.
 */
internal object ChatErrorLogger : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        k.a.a.b(it)
    }
}
