package com.gartebex.ui.main.rating

/**
 * Lets every error be handed to Timber.e wherever a (Throwable) -> Unit is expected.
 */
internal object LogErrorAction : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
