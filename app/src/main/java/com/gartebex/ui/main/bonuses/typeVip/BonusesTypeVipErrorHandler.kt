/*
 * Forwards every error it is invoked with to the presenter's handleError.
 */
package com.gartebex.ui.main.bonuses.typeVip

internal class BonusesTypeVipErrorHandler(private val presenter: BonusesTypeVipPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
