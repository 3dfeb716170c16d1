/*
 * Handles the back action for BonusInfoFragment: goBack calls router.exit(), which in Cicerone
 * leaves the current screen.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import moxy.InjectViewState
import moxy.MvpView

@InjectViewState
class BonusInfoPresenter(private val router: Router) : BasePresenter<MvpView>() {

    fun goBack() {
        router.exit()
    }
}
