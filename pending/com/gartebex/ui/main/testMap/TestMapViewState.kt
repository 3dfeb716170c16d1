package com.gartebex.ui.main.testMap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class TestMapViewState : MvpViewState<TestMapView>(), TestMapView {
    override fun onPinsReady() {
        val command = OnPinsReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onPinsReady()
        }

        viewCommands.afterApply(command)
    }

    inner class OnPinsReadyCommand() : ViewCommand<TestMapView>("onPinsReady", SkipStrategy::class.java) {
        override fun apply(mvpView: TestMapView) {
            mvpView.onPinsReady()
        }
    }
}
