/*
 * Callback that hands each received estimation to the presenter's onEstimationReceived.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.models.ui.EstimationModel as Estimation

internal class PresenterEstimateHandler(private val presenter: OrderCreationMapPresenter) : Function1<Estimation, Unit> {

    override fun invoke(it: Estimation) {
        presenter.onEstimationReceived(it)
    }
}
