package com.gartebex.util

import android.view.View

// Defers calling the callback with the given view until invoked.
internal class ViewActionWrapper(private val callback: (View) -> Unit, private val view: View) : () -> Unit {
    /**
     * Each call passes the same view captured at construction to callback.
     */
    override fun invoke() {
        callback(view)
    }
}
