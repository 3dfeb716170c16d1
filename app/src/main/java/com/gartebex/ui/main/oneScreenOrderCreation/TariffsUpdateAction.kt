/*
 * Callback object that passes a loaded tariff list unchanged to the presenter's onTariffsLoaded.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.models.ui.ServiceOption

internal class TariffsUpdateAction(private val presenter: OneScreenOrderCreationPresenter):
    (List<ServiceOption>) -> Unit {

    override fun invoke(it: List<ServiceOption>) {
        presenter.onTariffsLoaded(it)
    }
}
