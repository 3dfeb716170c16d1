/*
 * Logs a driver-loading failure via Timber, then still tells the presenter that the drivers load
 * finished.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

internal class DriversErrorAction(private val presenter: OneScreenOrderCreationPresenter):
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        timber.log.Timber.e(throwable)
        presenter.onDriversLoadFinished()
    }
}
