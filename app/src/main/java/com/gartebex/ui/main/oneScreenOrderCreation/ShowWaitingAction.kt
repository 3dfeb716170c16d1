/*
 * Callback showing waiting-for-driver on the view; SkipStrategy means it is not replayed later.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

internal class ShowWaitingAction(private val presenter: OneScreenOrderCreationPresenter):
    () -> Unit {

    override fun invoke() {
        presenter.viewState.showWaitingForDriver()
    }
}
