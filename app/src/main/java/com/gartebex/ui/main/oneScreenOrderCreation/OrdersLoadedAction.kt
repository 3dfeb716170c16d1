package com.gartebex.ui.main.oneScreenOrderCreation

internal class OrdersLoadedAction(private val presenter: OneScreenOrderCreationPresenter):
    (List<*>) -> Unit {

    override fun invoke(ordersList: List<*>) {
        // Emptiness is stored before the load is reported finished.
        presenter.setOrdersListEmpty(ordersList.isEmpty())
        presenter.onOrdersLoadFinished()
    }
}
