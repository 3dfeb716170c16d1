/*
 * Drives the email edit screen and shows the stored email on first attach. saveEmail writes the
 * new value to the repository, publishes ProfileRefreshEvent on the bus, and exits through the
 * router with the keyboard-hiding action. goBack takes the same exit without saving.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import com.gartebex.domain.ProfileRefreshEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.util.exitWithAction
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class EditProfileEmailPresenter(
        private val router: Router,
        private val rxBusCommon: RxBusCommon,
        private val profileUseCase: ProfileRepository
) : BasePresenter<EditProfileEmailView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null stored email leaves the field as the layout sets it.
        val email = profileUseCase.getProfileInfo().email ?: return

        viewState.showEmail(email)
    }

    fun goBack() {
        router.exitWithAction {
            viewState.hideKeyboard()
        }
    }

    fun saveEmail(clientEmail: String) {
        profileUseCase.setEmail(clientEmail)
        rxBusCommon.publish(ProfileRefreshEvent())
        router.exitWithAction {
            viewState.hideKeyboard()
        }
    }
}
