/*
 * Turns each profile screen call into a Moxy ViewCommand, lets the command queue store or discard
 * it by strategy, and forwards it to every attached view. Phone, name and photo state use
 * AddToEndSingleStrategy and so survive view recreation. The exit, change-phone and has-orders
 * dialogs use SkipStrategy and are shown only to a view attached at that moment.
 */
package com.gartebex.ui.main.profileScreen

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class ProfileViewState : MvpViewState<ProfileView>(), ProfileView {
    private fun run(command: ViewCommand<ProfileView>) {
        // The queue is updated before the no-view check, so stored state commands are kept for the
        // next attach even when nothing is shown now.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showExitDialog() = run(ShowExitDialogCommand())
    override fun showChangePhoneDialog() = run(ShowChangePhoneDialogCommand())
    override fun showPhone(phoneNumber: String) = run(ShowPhoneCommand(phoneNumber))
    override fun showName(name: String) = run(ShowNameCommand(name))
    override fun showHaveOrdersDialog() = run(ShowHaveOrdersDialogCommand())
    override fun showNoPhoto() = run(ShowNoPhotoCommand())
    override fun showEmptyName() = run(ShowEmptyNameCommand())
    override fun showPhoto(uri: Uri) = run(ShowPhotoCommand(uri))

    class ShowExitDialogCommand : ViewCommand<ProfileView>("showExitDialog", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showExitDialog()
    }
    class ShowChangePhoneDialogCommand : ViewCommand<ProfileView>("showChangePhoneDialog", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showChangePhoneDialog()
    }
    class ShowPhoneCommand(val phoneNumber: String) : ViewCommand<ProfileView>("showPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showPhone(phoneNumber)
    }
    class ShowNameCommand(val name: String) : ViewCommand<ProfileView>("showName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showName(name)
    }
    class ShowHaveOrdersDialogCommand : ViewCommand<ProfileView>("showHaveOrdersDialog", SkipStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showHaveOrdersDialog()
    }
    /**
     * showNoPhoto and showPhoto are different classes, so both can sit in the queue and replay
     * follows call order: showPhoto(u) then showNoPhoto() ends with no photo, and a later
     * showPhoto moves its command back to the end.
     */
    class ShowNoPhotoCommand : ViewCommand<ProfileView>("showNoPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showNoPhoto()
    }
    class ShowEmptyNameCommand : ViewCommand<ProfileView>("showEmptyName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showEmptyName()
    }
    class ShowPhotoCommand(val uri: Uri) : ViewCommand<ProfileView>("showPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) = view.showPhoto(uri)
    }
}
