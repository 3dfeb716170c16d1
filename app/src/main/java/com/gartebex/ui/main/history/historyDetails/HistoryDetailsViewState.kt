/*
 * Turns each HistoryDetailsView call into a command, passes it through its strategy into the
 * viewCommands queue and applies it to every attached view. A view that attaches later is replayed
 * the queued commands in order. The queue is updated even with no view attached. A new view can
 * therefore be rebuilt from the latest addresses, check, comment, date, map customization and map
 * visibility.
 */
package com.gartebex.ui.main.history.historyDetails

import com.gartebex.domain.MapCustomization
import com.gartebex.models.ui.CheckItem
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfo2
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class HistoryDetailsViewState : MvpViewState<HistoryDetailsView>(), HistoryDetailsView {
    /**
     * The strategy sees the command before the view check. AddToEndSingleStrategy drops the
     * earlier command of the same kind and appends this one, while SkipStrategy keeps nothing.
     */
    private fun run(command: ViewCommand<HistoryDetailsView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showMapFragment() = run(ShowMapFragmentCommand())
    override fun customizeMap(mapCustomizing: MapCustomization) = run(CustomizeMapCommand(mapCustomizing))
    override fun hideMap() = run(HideMapCommand())
    override fun showMapWithDelay() = run(ShowMapWithDelayCommand())
    override fun showToPay(first: String?, second: String?, toPay: String) = run(ShowToPayCommand(first, second, toPay))
    override fun showAddresses(addressesList: ArrayList<ClientAddress>) = run(ShowAddressesCommand(addressesList))
    override fun showCheck(checkList: ArrayList<CheckItem>, orderInfoFinished: OrderInfo2) = run(ShowCheckCommand(checkList, orderInfoFinished))
    override fun showOrderComment(comment: String) = run(ShowOrderCommentCommand(comment))
    override fun showOrderDateTime(dateAndTime: String) = run(ShowOrderDateTimeCommand(dateAndTime))
    override fun showMessage(message: String) = run(ShowMessageCommand(message))

    class ShowMapFragmentCommand : ViewCommand<HistoryDetailsView>("showMapFragment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showMapFragment()
    }
    /**
     * Holds the MapCustomization object from the presenter; the presenter sets the route on it
     * before customizeMap is called.
     */
    class CustomizeMapCommand(val mapCustomizing: MapCustomization) : ViewCommand<HistoryDetailsView>("customizeMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.customizeMap(mapCustomizing)
    }
    /**
     * The tag is mapVisibility rather than the method name, because AddToEndSingleTagStrategy
     * replaces by tag. After hideMap then showMapWithDelay, the queue holds only the show command.
     */
    class HideMapCommand : ViewCommand<HistoryDetailsView>("mapVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.hideMap()
    }
    /**
     * Shares its tag with HideMapCommand, so whichever of the two came last decides the replayed
     * map visibility.
     */
    class ShowMapWithDelayCommand : ViewCommand<HistoryDetailsView>("mapVisibility", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showMapWithDelay()
    }
    class ShowToPayCommand(val first: String?, val second: String?, val toPay: String) : ViewCommand<HistoryDetailsView>("showToPay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showToPay(first, second, toPay)
    }
    class ShowAddressesCommand(val addressesList: ArrayList<ClientAddress>) : ViewCommand<HistoryDetailsView>("showAddresses", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showAddresses(addressesList)
    }
    /**
     * Carries the check rows and the finished-order record together, so a replay shows them as one
     * pair.
     */
    class ShowCheckCommand(val checkList: ArrayList<CheckItem>, val orderInfoFinished: OrderInfo2) : ViewCommand<HistoryDetailsView>("showCheck", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showCheck(checkList, orderInfoFinished)
    }
    class ShowOrderCommentCommand(val comment: String) : ViewCommand<HistoryDetailsView>("showOrderComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showOrderComment(comment)
    }
    class ShowOrderDateTimeCommand(val dateAndTime: String) : ViewCommand<HistoryDetailsView>("showOrderDateTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showOrderDateTime(dateAndTime)
    }
    /**
     * Messages are applied only to views attached now and are never replayed.
     */
    class ShowMessageCommand(val message: String) : ViewCommand<HistoryDetailsView>("showMessage", SkipStrategy::class.java) {
        override fun apply(view: HistoryDetailsView) = view.showMessage(message)
    }
}
