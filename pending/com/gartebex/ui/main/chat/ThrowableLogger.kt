package com.gartebex.ui.main.chat

/**
 * Error handler for finishOrder calls. It only passes the throwable to k.a.a.b.
 */
internal object ThrowableLogger : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        k.a.a.b(it)
    }
}
