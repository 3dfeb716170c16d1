/*
 * Single command for the agreement screen; Moxy keeps and replays only its latest call.
 */
package com.gartebex.ui.main.agreement

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AgreementView : MvpView {
    fun showAgreementLinks(agreementUrl: String?, privacyUrl: String?)
}
