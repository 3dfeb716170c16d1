package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import com.gartebex.ui.common.base.BasePresenter
import j.a.a.f_2
import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class BonusInfoPresenter(private val router: f_2) : BasePresenter<MvpView>() {

    /**
     * Back navigation is left to the router, and the presenter holds no other state.
     */
    fun goBack() {
        router.d()
    }
}
