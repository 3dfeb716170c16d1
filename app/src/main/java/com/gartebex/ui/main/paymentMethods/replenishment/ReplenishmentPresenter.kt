/*
 * Presenter for the top-up screen, whose only action leaves it through the Cicerone router.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class ReplenishmentPresenter(private val router: Router) : BasePresenter<ReplenishmentView>() {
    fun goBack() {
        router.exit()
    }
}
