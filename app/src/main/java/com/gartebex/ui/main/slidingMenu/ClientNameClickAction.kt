/*
 * A no-argument function object that calls the fragment presenter's onClientNameClicked.
 */
package com.gartebex.ui.main.slidingMenu

class ClientNameClickAction(private val fragment: SlidingMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onClientNameClicked()
    }
}
