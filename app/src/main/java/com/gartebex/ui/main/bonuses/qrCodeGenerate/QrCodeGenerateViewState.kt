/*
 * Records showQrCode as a Moxy command under AddToEndSingleStrategy, so only the latest referral
 * code stays queued and a view that attaches later shows it again.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class QrCodeGenerateViewState : MvpViewState<QrCodeGenerateView>(), QrCodeGenerateView {
    private fun run(command: ViewCommand<QrCodeGenerateView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showQrCode(referralCode: String) = run(ShowQrCodeCommand(referralCode))

    /**
     * The referral code is held in the command so it can be applied to views that attach later.
     */
    class ShowQrCodeCommand(val referralCode: String) : ViewCommand<QrCodeGenerateView>("showQrCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: QrCodeGenerateView) = view.showQrCode(referralCode)
    }
}
