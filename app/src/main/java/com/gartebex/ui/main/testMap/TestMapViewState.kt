/*
 * Turns onPinsReady into a SkipStrategy command and delivers it through run to attached views. If
 * none is attached the call is lost, because SkipStrategy stores nothing in beforeApply.
 */
package com.gartebex.ui.main.testMap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class TestMapViewState : MvpViewState<TestMapView>(), TestMapView {
    private fun run(command: ViewCommand<TestMapView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun onPinsReady() = run(OnPinsReadyCommand())
    class OnPinsReadyCommand : ViewCommand<TestMapView>("onPinsReady", SkipStrategy::class.java) {
        override fun apply(view: TestMapView) = view.onPinsReady()
    }
}
