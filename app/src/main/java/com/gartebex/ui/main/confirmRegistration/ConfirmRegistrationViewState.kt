/*
 * Moxy view state for the registration confirmation screen. Each of the eleven presenter calls
 * becomes a command named after its method, is recorded under AddToEndSingleStrategy and is
 * applied to every attached view. The strategy keeps only the newest command per name, so each
 * show and hide pair makes two separate entries. A reattached view replays them in the order of
 * their latest calls.
 */
package com.gartebex.ui.main.confirmRegistration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class ConfirmRegistrationViewState : MvpViewState<ConfirmRegistrationView>(), ConfirmRegistrationView {
    private fun run(command: ViewCommand<ConfirmRegistrationView>) {
        // Recording comes first, so calls made while detached still reach the next view.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    /**
     * Worked order: showSmsRequest, then hideSmsRequest, then showSmsRequest again leaves the
     * queue as hide then show, so a view attaching next ends with the request shown.
     */
    override fun showSmsRequest() = run(ShowSmsRequestCommand())
    override fun hideSmsRequest() = run(HideSmsRequestCommand())
    override fun showWaitCount() = run(ShowWaitCountCommand())
    override fun hideWaitCount() = run(HideWaitCountCommand())
    /**
     * Only the latest seconds value is kept, so a view attaching mid-countdown jumps straight to
     * the current count.
     */
    override fun updateWaitCount(seconds: Int) = run(UpdateWaitCountCommand(seconds))
    override fun showCallRequest() = run(ShowCallRequestCommand())
    override fun hideCallRequest() = run(HideCallRequestCommand())
    override fun showPhoneNumber(phoneNumber: String) = run(ShowPhoneNumberCommand(phoneNumber))
    /**
     * The error dialog and its navigateBack flag stay in the queue like the other commands, so a
     * view that attaches later is shown the last error again.
     */
    override fun showErrorDialog(error: String, navigateBack: Boolean) = run(ShowErrorDialogCommand(error, navigateBack))
    override fun showConfirmError() = run(ShowConfirmErrorCommand())
    /**
     * hideKeyboard is also kept and replayed on the next attach.
     */
    override fun hideKeyboard() = run(HideKeyboardCommand())

    class ShowSmsRequestCommand : ViewCommand<ConfirmRegistrationView>("showSmsRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.showSmsRequest()
    }
    class HideSmsRequestCommand : ViewCommand<ConfirmRegistrationView>("hideSmsRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.hideSmsRequest()
    }
    class ShowWaitCountCommand : ViewCommand<ConfirmRegistrationView>("showWaitCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.showWaitCount()
    }
    class HideWaitCountCommand : ViewCommand<ConfirmRegistrationView>("hideWaitCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.hideWaitCount()
    }
    /**
     * Holds the count it was created with; a later call replaces this command in the queue rather
     * than updating it.
     */
    class UpdateWaitCountCommand(val seconds: Int) : ViewCommand<ConfirmRegistrationView>("updateWaitCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.updateWaitCount(seconds)
    }
    class ShowCallRequestCommand : ViewCommand<ConfirmRegistrationView>("showCallRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.showCallRequest()
    }
    class HideCallRequestCommand : ViewCommand<ConfirmRegistrationView>("hideCallRequest", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.hideCallRequest()
    }
    class ShowPhoneNumberCommand(val phoneNumber: String) : ViewCommand<ConfirmRegistrationView>("showPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.showPhoneNumber(phoneNumber)
    }
    class ShowErrorDialogCommand(val error: String, val navigateBack: Boolean) : ViewCommand<ConfirmRegistrationView>("showErrorDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.showErrorDialog(error, navigateBack)
    }
    class ShowConfirmErrorCommand : ViewCommand<ConfirmRegistrationView>("showConfirmError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.showConfirmError()
    }
    class HideKeyboardCommand : ViewCommand<ConfirmRegistrationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmRegistrationView) = view.hideKeyboard()
    }
}
