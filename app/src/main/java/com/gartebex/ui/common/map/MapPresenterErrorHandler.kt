/*
 * Lets a presenter's error callback be passed as a function, forwarding each Throwable to
 * MapPresenter.onErrorReceived with the bound presenter.
 */
package com.gartebex.ui.common.map

// Обработчик ошибок для MapPresenter
internal class MapPresenterErrorHandler(private val presenter: MapPresenter<*>) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        MapPresenter.onErrorReceived(presenter, e)
    }
}
