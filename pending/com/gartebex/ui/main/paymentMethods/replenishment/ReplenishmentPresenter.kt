package com.gartebex.ui.main.paymentMethods.replenishment

import com.gartebex.ui.common.base.BasePresenter
import j.a.a.f_2
import moxy.InjectViewState

@InjectViewState
class ReplenishmentPresenter(private val router: f_2) : BasePresenter<ReplenishmentView>() {
    /**
     * Called from the toolbar back action of ReplenishmentFragment.
     */
    fun goBack() {
        router.d()
    }
}
