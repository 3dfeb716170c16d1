/*
 * A no-argument function object that calls the fragment presenter's onSettingsClicked.
 */
package com.gartebex.ui.main.slidingMenu

class SettingsClickAction(private val fragment: SlidingMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onSettingsClicked()
    }
}
