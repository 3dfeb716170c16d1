package com.gartebex.ui.main.oneScreenOrderCreation

/**
 * Stateless, so one object serves every caller; errors go to Timber.e.
 */
internal object LogErrorAction: (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
