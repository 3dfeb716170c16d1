/*
 * Reports a finished driver load to the presenter: first whether the list is empty, then that
 * loading ended.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

internal class DriversLoadedAction(private val presenter: OneScreenOrderCreationPresenter):
    (List<*>) -> Unit {

    override fun invoke(drivers: List<*>) {
        presenter.setDriversListEmpty(drivers.isEmpty())
        presenter.onDriversLoadFinished()
    }
}
