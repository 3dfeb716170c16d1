/*
 * Success callback that does nothing, for subscriptions whose result is ignored.
 */
package com.gartebex.ui.main.chat

internal object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
