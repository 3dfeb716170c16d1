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
import j.a.a.f_2
import j.a.a.g_2
import k.a.a
import moxy.InjectViewState

/**
 * Activates promo codes and routes to order creation afterwards.
 */
@InjectViewState
class PromoCodePresenter(private val promoCodeUseCase: PromoCodeRepository,
                         private val loyaltyProgramUseCase: LoyaltyRepository,
                         private val appSettingsUseCase: PreferencesStore,
                         private val router: f_2): BasePresenter<PromoCodeView>() {

    /**
     * Set once the loyalty program lookup finishes. While it stays null, openOrderCreation opens
     * only the order creation screen.
     */
    private var nextScreen: g_2? = null
    /**
     * Cleared only when the loyalty lookup fails with -60009. It picks which success dialog is
     * shown.
     */
    private var isOrderPromo = true

    fun openOrderCreation() {
        if (appSettingsUseCase.isDarkTheme()) {
            router.g(OneScreenOrderCreation())
        } else {
            router.g(OrderCreationScreen())
        }
        // Pushed on top of order creation, so going back from it returns there.
        nextScreen?.let {
            router.f(it)
        }
    }

    fun resetToOrderCreation() {
        if (appSettingsUseCase.isDarkTheme()) {
            router.j(OneScreenOrderCreation())
        } else {
            router.j(OrderCreationScreen())
        }
    }

    fun closePromo() {
        viewState.hideKeyboard()
        router.d()
    }

    fun activatePromoCode(promoCode: String) {
        subscribe(promoCodeUseCase.activate(promoCode),
            onSuccess = { promoInfo ->
                if (isOrderPromo) {
                    viewState.showOrderBonusSuccess(promoInfo.value)
                } else {
                    viewState.showRegistrationBonusSuccess(promoInfo.value)
                }
            }, onError = { error ->
                val hiveApiException: HiveApiException? = error.toHiveApiException()
                if (hiveApiException != null) {
                    // Codes in this list show the server message. Other API codes and non-API
                    // errors both show the generic invalid-code dialog.
                    val errorCodes = NetworkErrorCodes.getErrorCodes()
                    if (errorCodes.contains(hiveApiException.code)) viewState.showError(hiveApiException.message)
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
        subscribe(loyaltyProgramUseCase.getLoyaltyProgram(),
            onSuccess = { program ->
                nextScreen = if (program.type == LoyaltyProgramType.VIP.lpType) {
                    BonusesTypeVipScreen()
                } else {
                    BonusesTypeBasicScreen()
                }
            },
            onError = {
                a.b(it)
                val code = it.toHiveApiException()?.code
                nextScreen = if (code == -41308) {
                    BonusesTypeBasicScreen()
                } else if (code == -60009) {
                    isOrderPromo = false
                    BonusesRegistrationScreen()
                } else {
                    BonusesTypeBasicScreen()
                }
            }
        )
    }
}
