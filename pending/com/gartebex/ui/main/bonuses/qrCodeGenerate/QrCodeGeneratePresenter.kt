package com.gartebex.ui.main.bonuses.qrCodeGenerate

import com.gartebex.ui.common.base.BasePresenter
import j.a.a.f_2
import moxy.InjectViewState

@InjectViewState
class QrCodeGeneratePresenter(private val router : f_2): BasePresenter<QrCodeGenerateView>() {

    /**
     * This only calls router.d(); the presenter keeps no state.
     */
    fun navigateBack(){
        router.d()
    }
}
