/*
 * Forwards each received string to MapPresenter.onMessageReceived, along with the bound presenter
 * and the withAnimation flag fixed at construction.
 */
package com.gartebex.ui.common.map

// Обработчик строкового результата для MapPresenter
internal class MapPresenterStringHandler(
    private val presenter: MapPresenter<*>,
    private val withAnimation: Boolean
) : Function1<String, Unit> {
    override fun invoke(errorMsg: String) {
        MapPresenter.onMessageReceived(presenter, errorMsg, withAnimation)
    }
}
