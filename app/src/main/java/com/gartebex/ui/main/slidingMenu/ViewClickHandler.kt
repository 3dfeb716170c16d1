/*
 * Turns a click on one sliding-menu row into an action, chosen by the integer index assigned in
 * SlidingMenuFragment.onViewCreated. Rows 1–5 and 8 go through postAfterDelay, so the drawer can
 * close before their action runs. Rows 6, 9 and 0 also close the drawer but call the presenter at
 * once.
 */
package com.gartebex.ui.main.slidingMenu

import android.view.View
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment.Companion.postAfterDelay
import kotlin.jvm.internal.Lambda

class ViewClickHandler(private val index: Int, private val fragment: SlidingMenuFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Every row but the dispatcher's call back (7) opens a screen, so the drawer closes first.
        if (index != 7) (fragment.activity as? MainActivity)?.handleBackPress()
        // Any index outside 0–9 reaches the else branch and throws.
        when (index) {
            1 -> postAfterDelay(fragment, ClientNameClickAction(fragment))
            2 -> postAfterDelay(fragment, ClientAddressClickAction(fragment))
            3 -> postAfterDelay(fragment, ClientHistoryClickAction(fragment))
            4 -> postAfterDelay(fragment, PaymentMethodClickAction(fragment))
            5 -> postAfterDelay(fragment, HitchhikingClickAction(fragment))
            6 -> fragment.presenter.onClientBonusClicked()
            7 -> fragment.presenter.onCallDispatcherClicked()
            8 -> postAfterDelay(fragment, SettingsClickAction(fragment))
            9 -> fragment.presenter.onAboutAppClicked()
            0 -> fragment.presenter.onPromoClicked()
            else -> throw NullPointerException()
        }
    }
}
