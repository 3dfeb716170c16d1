/*
 * Drives the profile screen. On attach it pushes the stored phone, name and photo to the view, and
 * it answers fragment actions by navigating with the Cicerone router or by asking the view to show
 * a dialog. Exit and phone change both load the order history first: any past order blocks them
 * with the have-orders dialog, and a load error replaces this screen with a fail screen. Logging
 * out clears order status and the service id, publishes a refresh event, then resets navigation to
 * a root screen chosen by the theme setting.
 */
package com.gartebex.ui.main.profileScreen

import android.net.Uri
import androidx.core.net.toFile
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.ProfileRefreshEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.EditProfileNameScreen
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.LoginScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.util.getErrorMessage
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class ProfilePresenter(
    private val router: Router,
    private val rxBusCommon: RxBusCommon,
    private val orderProcessingUseCase: OrderRepository,
    private val serviceUseCase: ServiceUseCase,
    private val appSettingsUseCase: PreferencesStore,
    private val profileUseCase: ProfileRepository
) : BasePresenter<ProfileView>() {

    override fun attachView(view: ProfileView) {
        super.attachView(view)
        // When getFullName returns null, showPhone is skipped and the phone text stays as it was.
        profileUseCase.getFullName() ?.let { viewState.showPhone(it) }
        profileUseCase.getProfileInfo().let {
            if (it.name.isNullOrEmpty().not()) viewState.showName(it.name!!)
            else viewState.showEmptyName()
            // A photo is shown only if its Uri maps to a file that still exists, so a missing Uri
            // or a deleted file falls back to showNoPhoto.
            if (it.photoUri?.toFile()?.exists() == true) it.photoUri ?.let { uri -> viewState.showPhoto(uri) }
            else viewState.showNoPhoto()
        }
    }

    fun closeScreen() = router.exit()

    fun openLogin() = router.navigateTo(LoginScreen("profileFragment"))

    fun requestExit() {
        // An empty history allows the exit dialog, and one or more orders shows the have-orders
        // dialog instead.
        subscribe(orderProcessingUseCase.getOrderHistory(), {
            if (it.isEmpty()) viewState.showExitDialog()
            else viewState.showHaveOrdersDialog()
        }, {
            // replaceScreen swaps this screen for the fail screen instead of stacking it on top,
            // and the error text comes from getErrorMessage.
            router.replaceScreen(FailScreen(
                FailScreenData(
                    nextScreenId = "profileFragment",
                    errorMessage = it.getErrorMessage()
                )))
            timber.log.Timber.e(it)
        })
    }

    /**
     * On success, navigateAfterExit runs. Errors are only logged and the screen stays.
     */
    fun exitProfile() {
        // doOnComplete runs logoutUser before the completion callback, so local cleanup finishes
        // before navigateAfterExit resets the screens.
        subscribe(profileUseCase.logout()
            .doOnComplete { logoutUser() },
            { navigateAfterExit() },
            { timber.log.Timber.e(it) }
        )
    }


    fun openEditName() = router.navigateTo(EditProfileNameScreen())

    fun requestPhoneChange() {
        subscribe(orderProcessingUseCase.getOrderHistory(),
            {
            if (it.isEmpty()) viewState.showChangePhoneDialog()
            else viewState.showHaveOrdersDialog()
        },
            {
            router.replaceScreen(FailScreen(
                FailScreenData(
                    nextScreenId = "profileFragment",
                    errorMessage = it.getErrorMessage()
                )
            ))
            timber.log.Timber.e(it)
        })
    }

    /**
     * The avatar Uri is only stored and announced through ProfileRefreshEvent, and the view here
     * is not told to redraw the photo.
     */
    fun savePhoto(uri: Uri) {
        profileUseCase.setAvatarUri(uri)
        rxBusCommon.publish(ProfileRefreshEvent())
    }

    private fun navigateAfterExit() {
        rxBusCommon.publish(ProfileRefreshEvent())
        // newRootScreen clears the back stack, so the profile cannot be reached with Back after
        // logout. The dark theme setting selects the one-screen order flow, and otherwise the
        // departure map is used.
        if (appSettingsUseCase.isDarkTheme())
            router.newRootScreen(OneScreenOrderCreation())
        else
            router.newRootScreen(DepartureMapScreen())
    }
    private fun logoutUser() {
        // Publishes a PushOrderStatus carrying null, then clears the previous service id through
        // ServiceRepositoryImpl.
        rxBusCommon.publish(PushOrderStatus(null))
        (serviceUseCase as ServiceRepositoryImpl).clearPreviousServiceId()
    }
}
