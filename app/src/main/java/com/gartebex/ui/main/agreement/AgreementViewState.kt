/*
 * Records the agreement links as a Moxy command under AddToEndSingleStrategy, so only the latest
 * pair stays queued and is applied again to views that attach later.
 */
package com.gartebex.ui.main.agreement

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AgreementViewState : MvpViewState<AgreementView>(), AgreementView {
    private fun run(command: ViewCommand<AgreementView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    /**
     * Either link may be null and is passed on unchanged.
     */
    override fun showAgreementLinks(agreementUrl: String?, privacyUrl: String?) = run(ShowAgreementLinksCommand(agreementUrl, privacyUrl))

    class ShowAgreementLinksCommand(val agreementUrl: String?, val privacyUrl: String?) : ViewCommand<AgreementView>("showAgreementLinks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgreementView) = view.showAgreementLinks(agreementUrl, privacyUrl)
    }
}
