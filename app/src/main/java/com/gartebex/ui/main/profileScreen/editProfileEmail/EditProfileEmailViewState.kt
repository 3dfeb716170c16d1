/*
 * Buffers the email edit screen's two commands for Moxy, keeping the last of each by
 * AddToEndSingleStrategy and applying them to every attached view.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class EditProfileEmailViewState : MvpViewState<EditProfileEmailView>(), EditProfileEmailView {
    private fun run(command: ViewCommand<EditProfileEmailView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showEmail(email: String) = run(ShowEmailCommand(email))
    override fun hideKeyboard() = run(HideKeyboardCommand())

    class ShowEmailCommand(val email: String) : ViewCommand<EditProfileEmailView>("showEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditProfileEmailView) = view.showEmail(email)
    }
    /**
     * Because it is stored, a hide-keyboard request is also replayed to a view that attaches
     * later, not only run at call time.
     */
    class HideKeyboardCommand : ViewCommand<EditProfileEmailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditProfileEmailView) = view.hideKeyboard()
    }
}
