/*
 * Screen that shows a QR code for a referral code; the latest command is kept for re-attached
 * views.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface QrCodeGenerateView : MvpView {
    fun showQrCode(referralCode: String)
}
