package com.gartebex.ui.navigation

import androidx.fragment.app.FragmentActivity
import ru.terrakok.cicerone.android.support.SupportAppNavigator

/** Shows every screen as a fragment in the container given by the activity. */
object CiceroneNavigator {

    @JvmStatic
    fun create(activity: FragmentActivity, containerId: Int): SupportAppNavigator =
            SupportAppNavigator(activity, containerId)
}
