/*
 * Fills AboutAppView once, when the first view attaches, and handles back navigation through the
 * Router.
 */
package com.gartebex.ui.main.aboutApp

import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class AboutAppPresenter(
    private val appSettingsUseCase: PreferencesStore,
    private val router: Router
) : BasePresenter<AboutAppView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A missing version name becomes an empty string because the view takes a non-null String.
        viewState.setAppVersion(appSettingsUseCase.getAppVersionName() ?: "")
        // A null user agreement URL makes the view hide that link, so only the privacy policy link
        // shows.
        viewState.setLegalLinks(null, "https://company.example/documents/privacy-policy")
    }

    fun navigateBack() {
        router.exit()
    }
}
