/*
 * A no-argument function object that calls the fragment presenter's onHitchhikingClicked.
 */
package com.gartebex.ui.main.slidingMenu

class HitchhikingClickAction(private val fragment: SlidingMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onHitchhikingClicked()
    }
}
