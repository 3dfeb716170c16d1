/*
 * Wraps each SearchOnMapView call beyond the shared map contract in a ViewCommand and passes it to
 * the run inherited from MapContractViewState. positionPin uses SkipStrategy, and every other
 * command here uses AddToEndSingleStrategy, which keeps one command per class in the queue for
 * replay.
 */
package com.gartebex.ui.main.searchOnMapScreen

import com.gartebex.ui.common.map.MapContractViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class SearchOnMapViewState : MapContractViewState<SearchOnMapView>(), SearchOnMapView {
    /**
     * Showing and hiding are separate command classes, so both may be queued; the later call sits
     * last and wins on replay.
     */
    override fun showDepartureMessage(message: String) = run(ShowDepartureMessageCommand(message))
    /**
     * The message text is stored, so a replayed command shows the last text given.
     */
    class ShowDepartureMessageCommand(val message: String) : ViewCommand<SearchOnMapView>("showDepartureMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showDepartureMessage(message)
    }
    override fun hideDepartureMessage() = run(HideDepartureMessageCommand())
    class HideDepartureMessageCommand : ViewCommand<SearchOnMapView>("hideDepartureMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.hideDepartureMessage()
    }
    override fun showDestinationAddress() = run(ShowDestinationAddressCommand())
    class ShowDestinationAddressCommand : ViewCommand<SearchOnMapView>("showDestinationAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showDestinationAddress()
    }
    override fun hideDestinationAddress() = run(HideDestinationAddressCommand())
    class HideDestinationAddressCommand : ViewCommand<SearchOnMapView>("hideDestinationAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.hideDestinationAddress()
    }
    override fun showDestinationDone() = run(ShowDestinationDoneCommand())
    class ShowDestinationDoneCommand : ViewCommand<SearchOnMapView>("showDestinationDone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showDestinationDone()
    }
    override fun hideDestinationDone() = run(HideDestinationDoneCommand())
    class HideDestinationDoneCommand : ViewCommand<SearchOnMapView>("hideDestinationDone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.hideDestinationDone()
    }
    /**
     * Worked case: hideToolbar, showToolbar, hideToolbar leaves the queue holding Show then Hide,
     * because the second hide removes the first; replay ends with the toolbar hidden.
     */
    override fun hideToolbar() = run(HideToolbarCommand())
    class HideToolbarCommand : ViewCommand<SearchOnMapView>("hideToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.hideToolbar()
    }
    override fun showToolbar() = run(ShowToolbarCommand())
    class ShowToolbarCommand : ViewCommand<SearchOnMapView>("showToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showToolbar()
    }
    /**
     * Pin coordinates are never stored, so after recreation the pin is placed only when the
     * presenter's next bubblesLayoutChanged arrives.
     */
    override fun positionPin(x: Int, y: Int) = run(PositionPinCommand(x, y))
    class PositionPinCommand(val x: Int, val y: Int) : ViewCommand<SearchOnMapView>("positionPin", SkipStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.positionPin(x, y)
    }
    /**
     * Only the latest name is kept; the presenter sends an empty string on errors and null
     * results, which replays as an empty name.
     */
    override fun showAddress(addressName: String) = run(ShowAddressCommand(addressName))
    class ShowAddressCommand(val addressName: String) : ViewCommand<SearchOnMapView>("showAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showAddress(addressName)
    }
    /**
     * Locate-me visibility follows the same last-call-wins replay as the toolbar.
     */
    override fun hideLocateMe() = run(HideLocateMeCommand())
    class HideLocateMeCommand : ViewCommand<SearchOnMapView>("hideLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.hideLocateMe()
    }
    override fun showLocateMe() = run(ShowLocateMeCommand())
    class ShowLocateMeCommand : ViewCommand<SearchOnMapView>("showLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showLocateMe()
    }
    /**
     * Pin size is another show/hide pair: cameraMoveStarted queues the small pin, a result queues
     * the large one, and replay applies them in queue order.
     */
    override fun showSmallPin() = run(ShowSmallPinCommand())
    class ShowSmallPinCommand : ViewCommand<SearchOnMapView>("showSmallPin", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showSmallPin()
    }
    override fun showLargePin() = run(ShowLargePinCommand())
    class ShowLargePinCommand : ViewCommand<SearchOnMapView>("showLargePin", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchOnMapView) = view.showLargePin()
    }
}
