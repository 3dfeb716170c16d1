package com.gartebex.util

import android.view.View

/**
 * A click action bound to its view, run later as a plain action.
 */
class ViewActionWrapper(private val action: (View) -> Unit, private val view: View) : () -> Unit {
    override fun invoke() {
        action(view)
    }
}
