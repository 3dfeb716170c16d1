package com.gartebex.ui.main.orderCreation

internal class PresenterErrorHandler(
    private val presenter: OrderCreationMapPresenter
) : Function1<Throwable, Unit> {

    /**
     * The error is only passed to Timber.e. Nothing is shown to the user here.
     */
    override fun invoke(it: Throwable) {
        timber.log.Timber.e(it)
    }
}
