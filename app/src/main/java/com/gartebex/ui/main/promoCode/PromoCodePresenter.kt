/*
 * Drives the promo code screen: it looks up the loyalty program once, activates the codes the
 * fragment submits, and navigates after the fragment's success dialog closes. The lookup fills
 * nextScreen and may clear isOrderPromo. A code activated before the lookup returns therefore sees
 * the defaults: the order dialog and no follow-up screen. Each activation result reaches the view
 * through one of four calls. The button used to close the dialog then decides whether the view
 * calls openOrderCreation or resetToOrderCreation. The theme setting picks which of the two order
 * creation screens opens.
 */
package com.gartebex.ui.main.promoCode

import com.gartebex.LoyaltyProgramType
import com.gartebex.data.network.HiveApiException
import com.gartebex.data.network.NetworkErrorCodes
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.domain.repository.PromoCodeRepository
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.BonusesTypeBasicScreen
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.util.toHiveApiException
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import timber.log.Timber
import moxy.InjectViewState

/**
 * Activates promo codes and routes to order creation afterwards.
 */
@InjectViewState
class PromoCodePresenter(private val promoCodeUseCase: PromoCodeRepository,
                         private val loyaltyProgramUseCase: LoyaltyRepository,
                         private val appSettingsUseCase: PreferencesStore,
                         private val router: Router): BasePresenter<PromoCodeView>() {

    /**
     * Set once the loyalty program lookup finishes. While it stays null, openOrderCreation opens
     * only the order creation screen.
     */
    private var nextScreen: Screen? = null
    /**
     * Cleared only when the loyalty lookup fails with -60009. It picks which success dialog is
     * shown.
     */
    private var isOrderPromo = true

    /**
     * newChain returns to the root and opens the chosen screen on top of it, so the promo screen
     * is dropped from the stack.
     */
    fun openOrderCreation() {
        if (appSettingsUseCase.isDarkTheme()) {
            router.newChain(OneScreenOrderCreation())
        } else {
            router.newChain(OrderCreationScreen())
        }
        // Pushed on top of order creation, so going back from it returns there.
        nextScreen?.let {
            router.navigateTo(it)
        }
    }

    /**
     * replaceScreen puts order creation in the promo screen's place without adding a back stack
     * entry, and nextScreen is never opened here.
     */
    fun resetToOrderCreation() {
        if (appSettingsUseCase.isDarkTheme()) {
            router.replaceScreen(OneScreenOrderCreation())
        } else {
            router.replaceScreen(OrderCreationScreen())
        }
    }

    fun closePromo() {
        viewState.hideKeyboard()
        router.exit()
    }

    /**
     * The fragment disables its button when it calls this, and only an error dialog enables it
     * again, so normally one request runs at a time.
     */
    fun activatePromoCode(promoCode: String) {
        subscribe(promoCodeUseCase.getPromoCode(promoCode),
            onSuccess = { promoInfo ->
                if (isOrderPromo) {
                    viewState.showOrderBonusSuccess(promoInfo.value)
                } else {
                    viewState.showRegistrationBonusSuccess(promoInfo.value)
                }
            }, onErrorAction = { error ->
                val hiveApiException: HiveApiException? = error.toHiveApiException()
                if (hiveApiException != null) {
                    // Codes in this list show the server message. Other API codes and non-API
                    // errors both show the generic invalid-code dialog.
                    val errorCodes = NetworkErrorCodes.getErrorCodes()
                    if (errorCodes.contains(hiveApiException.errorCode)) viewState.showError(hiveApiException.message)
                    else viewState.showInvalidPromoCode()
                } else {
                    viewState.showInvalidPromoCode()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewState.hideKeyboard()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, so a recreated view reuses the nextScreen and isOrderPromo
        // already set.
        subscribe(loyaltyProgramUseCase.getLoyaltyProgram(),
            onSuccess = { program ->
                nextScreen = if (program.lpType == LoyaltyProgramType.VIP.lpType) {
                    BonusesTypeVipScreen()
                } else {
                    BonusesTypeBasicScreen()
                }
            },
            onErrorAction = {
                Timber.e(it)
                val code = it.toHiveApiException()?.errorCode
                nextScreen = if (code == NetworkErrorCodes.SERVICE_UNAVAILABLE) {
                    BonusesTypeBasicScreen()
                } else if (code == NetworkErrorCodes.NOT_IN_LOYALTY_PROGRAM) {
                    isOrderPromo = false
                    BonusesRegistrationScreen()
                } else {
                    BonusesTypeBasicScreen()
                }
            }
        )
    }
}
