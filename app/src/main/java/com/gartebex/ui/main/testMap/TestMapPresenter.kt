package com.gartebex.ui.main.testMap

import com.gartebex.countries.ActionRunner
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TestMapPresenter : BasePresenter<TestMapView>() {

    /**
     * onFirstViewAttach runs once per presenter, so only one polling loop is started.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        startup()
    }

    // The action schedules the next run itself
    private fun startup() {
        ActionRunner(1).cancel()
        val actionRunner = ActionRunner(1)
        actionRunner.setAction {
            // Each run notifies the view, then restarts the cycle.
            viewState.onPinsReady()
            startup()
        }
        actionRunner.start()
    }

    // Every ActionRunner(1) reaches the same slot, so this stops the loop with the presenter.
    override fun onDestroy() {
        ActionRunner(1).cancel()
        super.onDestroy()
    }
}
