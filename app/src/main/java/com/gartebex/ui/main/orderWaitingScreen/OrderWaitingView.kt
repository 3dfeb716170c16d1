package com.gartebex.ui.main.orderWaitingScreen

import com.gartebex.models.ui.CarInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderWaitingView : MvpView {

    /**
     * The latest car info is replayed to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCarInfo(carInfo: CarInfo)

}
