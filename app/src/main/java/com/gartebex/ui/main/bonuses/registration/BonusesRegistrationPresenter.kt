/*
 * Drives the referral registration screen. submitReferralCode sends the code to LoyaltyRepository
 * through the base class's subscribe, then replaces the current screen with the VIP bonus screen
 * on success or a failure screen on error. onBackClicked leaves the screen, passing hideKeyboard
 * as the action for exitWithAction.
 */
package com.gartebex.ui.main.bonuses.registration

import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.util.exitWithAction
import com.gartebex.util.getErrorMessage
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class BonusesRegistrationPresenter(
    private val router : Router,
    private val loyaltyProgramUseCase : LoyaltyRepository
) : BasePresenter<BonusesRegistrationView>(){

    fun onBackClicked() {
        router.exitWithAction { viewState.hideKeyboard() }
    }

    fun submitReferralCode(referralCode: String) {
        subscribe(
            loyaltyProgramUseCase.applyReferralCode(referralCode),
            { openVipScreen() },
            { e: Throwable -> showError(e) }
        )
    }

    private fun openVipScreen() {
        // replaceScreen swaps out this screen, so going back from the result does not return to
        // the form.
        router.replaceScreen(
            BonusesTypeVipScreen()
        )
    }

    private fun showError(e: Throwable) {
        // The full error is logged here, while the user only sees the text from getErrorMessage.
        timber.log.Timber.e(e)
        val errorMessage =
            e.getErrorMessage()
        router.replaceScreen(
            FailScreen(
                FailScreenData(
                    "bonusesRegistrationFragment",
                    null,
                    null,
                    null,
                    errorMessage
                )
            )
        )
    }
}
