/*
 * Holds the failure data set by the fragment, shows it on the first view attach, and on retry or
 * close rebuilds the navigation through the Cicerone router.
 */
package com.gartebex.ui.main.failScreen

import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.EditOrderCommentScreen
import com.gartebex.ui.navigation.EditOrderOptionsScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.Screens
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/** Shows why a screen failed; retry opens that screen again. */
@InjectViewState
class FailScreenPresenter(
    private val router: Router,
    private val appSettings: PreferencesStore
) : BasePresenter<FailScreenView>() {

    /**
     * Stays null until setFailScreenData runs; while it is null, nothing is shown and retry exits.
     */
    private var failScreenData: FailScreenData? = null

    fun setFailScreenData(failScreenData: FailScreenData) {
        this.failScreenData = failScreenData
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // errorInfo is passed on as the isConnectionError flag.
        failScreenData?.let { viewState.showError(it.errorMessage, it.errorInfo) }
    }

    /** Rebuilds the screen from its key, else from the data it handed on; without either, leaves. */
    fun onRetryClick() {
        val data = failScreenData ?: return router.exit()
        // The first non-null candidate wins. For example, if no screen is created from
        // nextScreenId and options is null but dataToReprocess is set, retry opens
        // EditOrderCommentScreen. replaceScreen puts that screen in place of this one, so going
        // back from it does not return here.
        val screen = Screens.createFrom(data.nextScreenId)
            ?: data.options?.let { EditOrderOptionsScreen(it) }
            ?: data.dataToReprocess?.let { EditOrderCommentScreen(it) }
            ?: data.orderId?.let { AddressDetailsEditScreen(it) }
        if (screen != null) router.replaceScreen(screen) else router.exit()
    }

    /** Closing goes back to order creation. */
    fun onCloseClick() {
        // newRootScreen clears the whole back stack, and the dark-theme setting decides which
        // order screen becomes the root.
        router.newRootScreen(if (appSettings.isDarkTheme()) OneScreenOrderCreation() else DepartureMapScreen())
    }
}
