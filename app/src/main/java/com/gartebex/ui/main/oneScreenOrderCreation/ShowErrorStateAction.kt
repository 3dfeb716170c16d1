/*
 * On any error, shows an empty driver list; the throwable itself is neither logged nor inspected.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

internal class ShowErrorStateAction(private val presenter: OneScreenOrderCreationPresenter):
    (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.viewState.showDrivers(emptyList())
    }
}
