/*
 * A success callback that does nothing, used for the presenter's resend requests.
 */
package com.gartebex.ui.main.confirmRegistration

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
