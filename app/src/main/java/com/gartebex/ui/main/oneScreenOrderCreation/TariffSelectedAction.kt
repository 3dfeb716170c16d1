/*
 * Handles a tariff pick by moving the recycler selection to the index, updating the comment hint,
 * then having the presenter select the tariff by id.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

internal class TariffSelectedAction(private val fragment: OneScreenOrderCreationFragment):
    (Long, Int) -> Unit {

    /**
     * The index drives only the recycler and the id only the presenter; the !! throws if the view
     * is gone.
     */
    override fun invoke(id: Long, index: Int) {
        //Перемещаем карточку тарифа на выбраную позицию
        fragment.view?.findViewById<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView)!!
            .selectPosition(index)
        fragment.createPresenter().viewState.showCommentHint("")
        fragment.createPresenter().selectTariff(id)
    }
}
