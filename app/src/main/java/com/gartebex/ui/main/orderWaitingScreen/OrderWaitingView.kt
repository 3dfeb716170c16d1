package com.gartebex.ui.main.orderWaitingScreen

import com.gartebex.models.ui.CarInfo
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderWaitingView : MvpView {

    /**
     * With Skip, car info is not replayed to a view that attaches later.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showCarInfo(carInfo: CarInfo)

}
