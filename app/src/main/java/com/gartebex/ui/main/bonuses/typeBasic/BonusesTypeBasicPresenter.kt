/*
 * Loads the loyalty program once per presenter life, keeps it, and turns it into view commands. On
 * failure it routes either to registration or to a failure screen. Invite taps read the stored
 * program, so shareInvite does nothing until a load has succeeded and the program carries a share
 * message.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import com.gartebex.data.network.NetworkErrorCodes
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.util.getErrorMessage
import com.gartebex.util.toHiveApiException
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class BonusesTypeBasicPresenter(
    private val router: Router,
    private val loyaltyProgramUseCase: LoyaltyRepository
) : BasePresenter<BonusesTypeBasicView>() {

    private var loyaltyProgram: LoyaltyProgram? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribe(loyaltyProgramUseCase.getLoyaltyProgram(), this::onProgramLoaded, this::handleError)
    }

    private fun handleError(error: Throwable) {
        val apiExceptions = error.toHiveApiException()
        // A null result from toHiveApiException lands in the else branch, as does any error code
        // other than NOT_IN_LOYALTY_PROGRAM.
        when (apiExceptions?.errorCode) {
            // API error code answered with the bonus registration screen
            NetworkErrorCodes.NOT_IN_LOYALTY_PROGRAM -> {
                router.replaceScreen(BonusesRegistrationScreen())
            }
            else -> {
                timber.log.Timber.e(error)
                // Cancels every subscription held in disposables before this screen is replaced by
                // the failure screen.
                disposables.dispose()
                router.replaceScreen(FailScreen(
                    FailScreenData(
                        nextScreenId = "bonusesTypeBasicFragment",
                        errorMessage = error.getErrorMessage()
                    )
                ))
            }
        }
    }

    private fun onProgramLoaded(loyaltyProgram: LoyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram

        // A null balance sends no command and leaves the balance views untouched; a sent balance
        // is kept by the view state and replayed when a view re-attaches.
        loyaltyProgram.bonusBalance?.let { viewState.showBonusBalance(it) }
    }

    fun goBack() {
        router.exit()
    }

    fun shareInvite() {
        loyaltyProgram?.shareMessage?.let { viewState.share(it) }
    }
}
