/*
 * Records AboutAppView calls as Moxy commands and applies them to attached views. Both use
 * AddToEndSingleStrategy, which keeps only the latest command of each kind in the queue, so a view
 * that attaches later gets the last version and the last links again.
 */
package com.gartebex.ui.main.aboutApp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AboutAppViewState : MvpViewState<AboutAppView>(), AboutAppView {
    private fun run(command: ViewCommand<AboutAppView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun setAppVersion(appVersion: String) = run(SetAppVersionCommand(appVersion))
    /**
     * Either link may be null; the command passes the nulls on unchanged.
     */
    override fun setLegalLinks(userAgreementUrl: String?, privacyPolicyUrl: String?) = run(SetLegalLinksCommand(userAgreementUrl, privacyPolicyUrl))

    class SetAppVersionCommand(val appVersion: String) : ViewCommand<AboutAppView>("setAppVersion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutAppView) = view.setAppVersion(appVersion)
    }
    class SetLegalLinksCommand(val userAgreementUrl: String?, val privacyPolicyUrl: String?) : ViewCommand<AboutAppView>("setLegalLinks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutAppView) = view.setLegalLinks(userAgreementUrl, privacyPolicyUrl)
    }
}
