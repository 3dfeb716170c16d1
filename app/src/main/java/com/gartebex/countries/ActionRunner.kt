package com.gartebex.countries

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A delayed action shared by id: every ActionRunner(id) reaches the same slot, so one screen can
 * schedule an action and another cancel it. start() runs the action once after the id's delay
 * (a new start replaces the pending run); a countdown (setData / calcRemainingSeconds) reports
 * the remaining milliseconds every second and calls the completion handler at the end.
 */
class ActionRunner(private val id: Int) {

    private class Slot {
        var action: (() -> Unit)? = null
        var onTick: ((Long) -> Unit)? = null
        var onComplete: (() -> Unit)? = null
        var durationMs: Long? = null
        var pending: Runnable? = null
    }

    private val slot: Slot get() = slots.getOrPut(id) { Slot() }

    /** The scheduled run, null when nothing is scheduled for this id. */
    val currentAction: Runnable? get() = slot.pending

    fun setAction(action: () -> Unit) {
        slot.action = action
    }

    /** A countdown of this many seconds; null uses the id's own length. */
    fun setData(seconds: Int?) {
        slot.durationMs = seconds?.let { it * 1000L }
    }

    fun calcRemainingSeconds(onTick: (Long) -> Unit) {
        slot.onTick = onTick
    }

    fun setCompletionHandler(handler: () -> Unit) {
        slot.onComplete = handler
    }

    fun start() {
        val slot = slot
        slot.pending?.let { handler.removeCallbacks(it) }
        val duration = slot.durationMs ?: delays[id] ?: DEFAULT_DELAY_MS
        val endAt = SystemClock.uptimeMillis() + duration
        val run = object : Runnable {
            override fun run() {
                val remaining = endAt - SystemClock.uptimeMillis()
                val onTick = slot.onTick
                if (onTick != null && remaining > 0) {
                    onTick(remaining)
                    handler.postDelayed(this, minOf(TICK_MS, remaining))
                    return
                }
                slot.pending = null
                slot.action?.invoke()
                slot.onComplete?.invoke()
            }
        }
        slot.pending = run
        if (slot.onTick != null) handler.post(run) else handler.postDelayed(run, duration)
    }

    /** Drops the scheduled run and what was set for this id; the completion handler is not called. */
    fun cancel() {
        slots.remove(id)?.pending?.let { handler.removeCallbacks(it) }
    }

    private companion object {
        const val DEFAULT_DELAY_MS = 5_000L
        const val TICK_MS = 1_000L

        /** 0: the SMS re-request countdown, 5: the confirmation code's validity, 9: the active order. */
        val delays = mapOf(0 to 60_000L, 1 to 5_000L, 2 to 5_000L, 5 to 300_000L, 9 to 10_000L)

        val slots = HashMap<Int, Slot>()
        val handler = Handler(Looper.getMainLooper())
    }
}
