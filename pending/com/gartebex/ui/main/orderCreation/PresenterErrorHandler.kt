package com.gartebex.ui.main.orderCreation

internal class PresenterErrorHandler(
    private val presenter: OrderCreationMapPresenter
) : Function1<Throwable, Unit> {

    /**
     * The error is only passed to k.a.a.b. Nothing is shown to the user here.
     */
    override fun invoke(it: Throwable) {
        k.a.a.b(it)
    }
}
