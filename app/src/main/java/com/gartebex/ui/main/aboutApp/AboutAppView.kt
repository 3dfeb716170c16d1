/*
 * Commands sent to the About screen. AddToEndSingleStrategy keeps only the latest call of each
 * command and replays it when a view reattaches.
 */
package com.gartebex.ui.main.aboutApp

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutAppView : MvpView {
    fun setAppVersion(appVersion: String)
    fun setLegalLinks(userAgreementUrl: String?, privacyPolicyUrl: String?)
}
