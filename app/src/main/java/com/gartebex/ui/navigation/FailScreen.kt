/*
 * Builds the error fragment with its FailScreenData in the arguments under "failScreenData", and
 * gives Router a fail shortcut that swaps the current screen for that error screen.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.failScreen.FailScreenFragment
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

/** The error screen. */
class FailScreen(private val data: FailScreenData) : SupportAppScreen() {

    override fun getFragment(): Fragment = FailScreenFragment().apply {
        arguments = Bundle().apply { putParcelable("failScreenData", data) }
    }
}

/** Replaces the failed screen with the error screen. */
fun Router.fail(data: FailScreenData) {
    // replaceScreen swaps out the top screen, so Back skips the failed screen.
    replaceScreen(FailScreen(data))
}
