package com.gartebex.countries

import android.os.SystemClock

/**
 * One action at a time for the whole app: a click runs only when none ran in the last
 * DEBOUNCE_MS, or after reset() (called when the work the click started has finished).
 */
object DebounceHelper {

    private const val DEBOUNCE_MS = 500L

    private var lastRun = 0L

    @JvmStatic
    fun runDebounced(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastRun != 0L && now - lastRun < DEBOUNCE_MS) return
        lastRun = now
        action()
    }

    @JvmStatic
    fun reset() {
        lastRun = 0L
    }
}
