/*
 * Stateless single object that logs each error it receives through Timber.e.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

internal object ReportErrorAction: (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
