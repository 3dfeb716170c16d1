/*
 * Wraps a RatingPresenter as a no-argument function; each call asks that presenter to refresh its
 * rating.
 */
package com.gartebex.ui.main.rating

internal class PresenterRefreshAction(val presenter: RatingPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.refreshRating()
    }
}
