/*
 * A no-argument function object that calls the fragment presenter's onClientHistoryClicked.
 */
package com.gartebex.ui.main.slidingMenu

class ClientHistoryClickAction(private val fragment: SlidingMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onClientHistoryClicked()
    }
}
