/*
 * Forwards each Throwable to MapPresenter.onFailureReceived together with the presenter bound at
 * construction.
 */
package com.gartebex.ui.common.map

internal class MapPresenterFailureHandler(
    private val presenter: MapPresenter<*>
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        MapPresenter.onFailureReceived(presenter, throwable)
    }
}
