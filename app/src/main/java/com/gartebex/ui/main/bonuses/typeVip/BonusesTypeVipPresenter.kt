/*
 * Fetches the loyalty program each time a view attaches and pushes its referral code, points and
 * balance to BonusesTypeVipView. It keeps the last result for the share and QR actions. Errors
 * route to registration or to a failure screen, and the history and info taps navigate forward
 * through the router.
 */
package com.gartebex.ui.main.bonuses.typeVip

import android.webkit.URLUtil
import com.gartebex.data.network.NetworkErrorCodes
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusHistoryScreen
import com.gartebex.ui.navigation.BonusInfoScreen
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.QrCodeGenerateScreen
import com.gartebex.util.getErrorMessage
import com.gartebex.util.toHiveApiException
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class BonusesTypeVipPresenter(
    private val loyaltyProgramUseCase: LoyaltyRepository,
    private val router: Router
) : BasePresenter<BonusesTypeVipView>() {

    private var loyaltyProgram: LoyaltyProgram? = null

    override fun attachView(view: BonusesTypeVipView) {
        super.attachView(view)

        // Runs on every attach, not only the first, so returning to the screen or recreating the
        // view requests the program again and re-sends its values.
        subscribe(loyaltyProgramUseCase.getLoyaltyProgram(), this::onProgramLoaded, this::handleError)
    }

    internal fun handleError(error: Throwable) {
        val apiExceptions = error.toHiveApiException()
        // A null result from toHiveApiException, or any other error code, falls to the else
        // branch, which logs the error and shows the failure screen.
        when (apiExceptions?.errorCode) {
            // API error code answered with the bonus registration screen
            NetworkErrorCodes.NOT_IN_LOYALTY_PROGRAM -> {
                router.replaceScreen(BonusesRegistrationScreen())
            }
            else -> {
                timber.log.Timber.e(error)
                router.replaceScreen(FailScreen(
                    FailScreenData(
                        nextScreenId = "bonusesTypeVipFragment",
                        errorMessage = error.getErrorMessage()
                    )
                ))
            }
        }
    }

    private fun onProgramLoaded(loyaltyProgram: LoyaltyProgram) {
        loyaltyProgram.referralCode?.let { viewState.showBonusCode(it) }
        // Each field is pushed only when present, so a missing field leaves its view as it was.
        loyaltyProgram.bonusPoints?.toInt()?.let { viewState.showBonusPoints(it) }
        loyaltyProgram.bonusBalance?.let { viewState.showBalance(it) }
        this.loyaltyProgram = loyaltyProgram
    }

    fun goBack() {
        router.exit()
    }

    fun openBonusHistory() {
        router.navigateTo(BonusHistoryScreen())
    }

    fun openBonusInfo() {
        router.navigateTo(BonusInfoScreen())
    }

    fun shareInvite() {
        loyaltyProgram?.shareMessage?.let { viewState.showMessage(it) }
    }

    fun openQrCode() {
        // Takes the first space-separated word that URLUtil accepts as a valid URL; with no
        // program, no message or no such word, the QR screen gets an empty string.
        val shareLink = loyaltyProgram?.shareMessage?.split(" ")?.firstOrNull { URLUtil.isValidUrl(it) } ?: ""
        router.navigateTo(QrCodeGenerateScreen(shareLink))
    }
}
