package com.gartebex.ui.main.orderCreation

/**
 * Same handling as LogErrorAction. The error is passed to Timber.e and not rethrown.
 */
internal object LogErrorAction2 : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        timber.log.Timber.e(it)
    }
}
