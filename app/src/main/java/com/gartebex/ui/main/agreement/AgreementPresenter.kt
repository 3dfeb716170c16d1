/*
 * Handles the agreement screen. On first attach it shows the links with a null agreement URL and a
 * privacy URL. It opens login carrying the back-screen key stored by setBackScreenKey, or exits
 * through the router.
 */
package com.gartebex.ui.main.agreement

import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.LoginScreen

import ru.terrakok.cicerone.Router

import moxy.InjectViewState

@InjectViewState
class AgreementPresenter(private val router: Router) : BasePresenter<AgreementView>() {
    private var backScreenKey: String? = null

    fun openLoginScreen() {
        // Passes whatever key was last set, which is null if setBackScreenKey was never called.
        router.navigateTo(LoginScreen(backScreenKey))
    }


    fun goBack() {
        router.exit()
    }

    fun setBackScreenKey(key: String?) {
        backScreenKey = key
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAgreementLinks(null, "https://taxi-service.example/documents/privacy-policy")
    }
}
