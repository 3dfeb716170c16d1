/*
 * Drives the name edit screen and shows the stored name on first attach. saveName writes the value
 * to the repository, publishes ProfileRefreshEvent on the bus, and exits through the router with
 * the keyboard-hiding action. goBack takes the same exit without saving.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import com.gartebex.domain.ProfileRefreshEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.util.exitWithAction
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class EditProfileNamePresenter(
        private val router: Router,
        private val rxBusCommon: RxBusCommon,
        private val profileUseCase: ProfileRepository
) : BasePresenter<EditProfileNameView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null stored name leaves the field as the layout sets it.
        val name = profileUseCase.getProfileInfo().name ?: return

        viewState.showName(name)
    }

    fun goBack() {
        router.exitWithAction {
            viewState.hideKeyboard()
        }
    }

    fun saveName(clientName: String) {
        profileUseCase.setName(clientName)
        rxBusCommon.publish(ProfileRefreshEvent())
        router.exitWithAction {
            viewState.hideKeyboard()
        }
    }
}
