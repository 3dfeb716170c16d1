package com.gartebex.ui.main.bonuses.qrCodeGenerate

import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class QrCodeGeneratePresenter(private val router : Router): BasePresenter<QrCodeGenerateView>() {

    /**
     * This only calls router.exit(); the presenter keeps no state.
     */
    fun navigateBack(){
        router.exit()
    }
}
