/*
 * Forwards the name edit screen's two commands to attached views through Moxy's command queue,
 * without storing either.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class EditProfileNameViewState : MvpViewState<EditProfileNameView>(), EditProfileNameView {
    private fun run(command: ViewCommand<EditProfileNameView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showName(name: String) = run(ShowNameCommand(name))
    override fun hideKeyboard() = run(HideKeyboardCommand())

    /**
     * With SkipStrategy the name is not replayed to a recreated view, and it is lost if no view is
     * attached when showName is called.
     */
    class ShowNameCommand(val name: String) : ViewCommand<EditProfileNameView>("showName", SkipStrategy::class.java) {
        override fun apply(view: EditProfileNameView) = view.showName(name)
    }
    class HideKeyboardCommand : ViewCommand<EditProfileNameView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: EditProfileNameView) = view.hideKeyboard()
    }
}
