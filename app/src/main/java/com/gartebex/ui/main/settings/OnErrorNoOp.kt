/*
 * An error callback that ignores the Throwable, for requests whose failure needs no handling.
 */
package com.gartebex.ui.main.settings

internal object OnErrorNoOp : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // no op
    }
}
