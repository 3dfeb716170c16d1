/*
 * No-argument action that asks the presenter's view state to update the view.
 */
package com.gartebex.ui.main.orderCreation

internal class PresenterViewUpdateAction(private val presenter: OrderCreationMapPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.viewState.updateView()
    }
}
