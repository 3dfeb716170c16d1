/*
 * A no-argument function object that calls the fragment presenter's onClientAddressClicked.
 */
package com.gartebex.ui.main.slidingMenu

class ClientAddressClickAction(private val fragment: SlidingMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onClientAddressClicked()
    }
}
