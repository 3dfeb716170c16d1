package com.gartebex.ui.main.rating

/**
 * Lets every error be handed to k.a.a.b wherever a (Throwable) -> Unit is expected.
 */
internal object LogErrorAction : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        k.a.a.b(error)
    }
}
