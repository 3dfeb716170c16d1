/*
 * Buffers calls to the order completion view for Moxy. Each view method wraps its arguments in a
 * nested ViewCommand and passes it to the private run, and apply repeats the call on each attached
 * view. The price arrives as three kept commands: the whole part, the currency sign and the
 * fractional part. A view attached later therefore gets all three.
 */
package com.gartebex.ui.main.orderCompletion

import com.gartebex.models.ui.OrderInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class OrderCompletionViewState : MvpViewState<OrderCompletionView>(), OrderCompletionView {
    /**
     * beforeApply lets the command's strategy update the queue first, so a kept command is stored
     * even when no view is attached. The early return only stops direct delivery. afterApply runs
     * once every attached view has applied the command.
     */
    private fun run(command: ViewCommand<OrderCompletionView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showIntPartOfPrice(intPartOfPrice: String) = run(ShowIntPartOfPriceCommand(intPartOfPrice))
    override fun showRating(orderCount: Int) = run(ShowRatingCommand(orderCount))
    override fun showOrderInfo(orderInfo: OrderInfo) = run(ShowOrderInfoCommand(orderInfo))
    override fun showCurrencySign(currencySign: String) = run(ShowCurrencySignCommand(currencySign))
    override fun showFractionalPartOfPrice(fractionalPartToShow: String) = run(ShowFractionalPartOfPriceCommand(fractionalPartToShow))
    class ShowIntPartOfPriceCommand(val intPartOfPrice: String) : ViewCommand<OrderCompletionView>("showIntPartOfPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) = view.showIntPartOfPrice(intPartOfPrice)
    }
    /**
     * The rating prompt uses SkipStrategy and is not queued, so a call made while no view is
     * attached is lost.
     */
    class ShowRatingCommand(val orderCount: Int) : ViewCommand<OrderCompletionView>("showRating", SkipStrategy::class.java) {
        override fun apply(view: OrderCompletionView) = view.showRating(orderCount)
    }
    class ShowOrderInfoCommand(val orderInfo: OrderInfo) : ViewCommand<OrderCompletionView>("showOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) = view.showOrderInfo(orderInfo)
    }
    class ShowCurrencySignCommand(val currencySign: String) : ViewCommand<OrderCompletionView>("showCurrencySign", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) = view.showCurrencySign(currencySign)
    }
    class ShowFractionalPartOfPriceCommand(val fractionalPartToShow: String) : ViewCommand<OrderCompletionView>("showFractionalPartOfPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCompletionView) = view.showFractionalPartOfPrice(fractionalPartToShow)
    }
}
