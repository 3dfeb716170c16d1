/*
 * Lists what the profile presenter can tell its view to show. By default Moxy keeps only the
 * latest call of each command and replays it to a reattached view. The three dialog commands use
 * SkipStrategy, so they reach only a view that is attached at that moment and are never replayed.
 */
package com.gartebex.ui.main.profileScreen

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun showExitDialog()
    @StateStrategyType(SkipStrategy::class)
    fun showChangePhoneDialog()
    fun showPhone(phoneNumber: String)
    fun showName(name: String)
    @StateStrategyType(SkipStrategy::class)
    fun showHaveOrdersDialog()

    fun showNoPhoto()

    fun showEmptyName()
    fun showPhoto(uri: Uri)
}
