/*
 * Submits the entered code, asks for a resend by SMS or voice call, and runs a countdown in
 * ActionRunner(0) that hides both resend rows until it completes. On first attach it also starts
 * ActionRunner(5) with OnAttachAction as its completion handler, which closes the screen.
 * setScreenData has to run before onFirstViewAttach and before onCodeEntered, since both depend on
 * what it stores. The remaining seconds and the call flag live in the companion object and are
 * shared by every instance.
 */
package com.gartebex.ui.main.confirmRegistration

import com.gartebex.countries.ActionRunner
import com.gartebex.data.network.NetworkErrorCodes
import com.gartebex.domain.LogoutEvent
import com.gartebex.domain.ProfileCacheClearedEvent
import com.gartebex.domain.ProfileRefreshEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.CountryRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import com.gartebex.ui.navigation.Screens
import com.gartebex.util.exitWithAction
import com.gartebex.util.navigateWithAction
import com.gartebex.util.toHiveApiException

import ru.terrakok.cicerone.Router

import moxy.InjectViewState

@InjectViewState
class ConfirmRegistrationPresenter(
    private val userRegistrationUseCase: CountryRepository,
    private val profileUseCase: ProfileRepository,
    private val rxBusCommon: RxBusCommon,
    internal val router: Router
) : BasePresenter<ConfirmRegistrationView>() {

    /**
     * This is set only by setScreenData, and only when the data carries a phone number. Reading it
     * earlier throws UninitializedPropertyAccessException, which onCodeEntered turns into a
     * RuntimeException.
     */
    private lateinit var phoneNumber: String

    private var screenData: ConfirmRegistrationScreenData? = null

    // Shared between instances so the countdown goes on when the screen is opened again for the same number
    companion object {
        /**
         * Every countdown tick writes this value. It goes back to 60 when a countdown completes,
         * or on first attach when the number differs from getCountryCode() and ActionRunner(0) has
         * a current action.
         */
        private var countdownSeconds : Int = 60
        /**
         * Set by onCallRequested and cleared when a countdown completes. It decides whether a call
         * request resumes the stored seconds and whether a reattach shows the call row.
         */
        private var callRequested : Boolean = false
    }

    private fun startCountdown(initialDelay: Int?) {
        // The resend rows wait for the end of the countdown.
        viewState.showWaitCount()
        viewState.hideSmsRequest()
        viewState.hideCallRequest()
        with(ActionRunner(0)) {
            setData(initialDelay)
            // The value given to this callback is divided by 1000 and truncated, so 45500 becomes
            // 45. That number is both kept in countdownSeconds and shown.
            calcRemainingSeconds { remSeconds ->
                val remainingTime = remSeconds / 1000
                countdownSeconds = remainingTime.toInt()
                viewState.updateWaitCount(remainingTime.toInt())
            }
            setCompletionHandler {
                // Completion also cancels ActionRunner(5), then resets the shared state so the
                // next countdown starts again from 60.
                ActionRunner(5).cancel()
                countdownSeconds = 60
                viewState.hideWaitCount()
                viewState.showSmsRequest()
                viewState.showCallRequest()
                callRequested = false
            }
            start()
        }
    }

    private fun onRegistrationConfirmed() {
        screenData?.let { confirmationData ->
            ActionRunner(0).cancel()
            // Both runners are cancelled before leaving. Navigation happens only when
            // backToScreenKey is set and Screens.createFrom maps it to a screen.
            ActionRunner(5).cancel()
            confirmationData.backToScreenKey?.let { screenKey ->
                Screens.createFrom(screenKey)?.let { screen ->
                    router.navigateWithAction(screen, HideViewAction(this))
                }
            }
        }
        // These three events are published in this order even when screenData is null or no screen
        // was found.
        rxBusCommon.publish(LogoutEvent())
        rxBusCommon.publish(ProfileCacheClearedEvent())
        rxBusCommon.publish(ProfileRefreshEvent())
    }

    private fun handleError(error: Throwable) {
        // When toHiveApiException returns null, the generic confirmation error is shown and the
        // user stays on the screen.
        val apiException = error.toHiveApiException()
        if (apiException == null) {
            viewState.showConfirmError()
        } else if (apiException.errorCode == NetworkErrorCodes.WRONG_CONFIRMATION_CODE) {
            // The user stays on this screen and may enter the code again
            viewState.showErrorDialog(apiException.message, false)
        } else {
            // Any other API error sends the user back once the dialog is dismissed, and this error
            // code also logs out first.
            if (apiException.errorCode == NetworkErrorCodes.NOT_IN_LOYALTY_PROGRAM) {
                profileUseCase.logout()
            }
            viewState.showErrorDialog(apiException.message, true)
        }
    }

    fun onBackClick() {
        router.exitWithAction {
            viewState.hideKeyboard()
        }
    }

    fun onCodeEntered(codeFromSMS: String) {
        try {
            // A success leads to onRegistrationConfirmed, and any failure of the request goes to
            // handleError.
            subscribe(userRegistrationUseCase.saveCity(phoneNumber, codeFromSMS),
                { onRegistrationConfirmed() },
                { error -> handleError(error) })
        } catch (e: UninitializedPropertyAccessException) {
            // Only the access to an unset phoneNumber is caught here, while errors from the
            // request itself reach handleError.
            throw RuntimeException("setData(ConfirmRegistrationData) from ConfirmRegistrationPresenter must be called." +
                    "ConfirmRegistrationData passed in setData must contain user phone number.")
        }
    }

    fun onCallRequested() {
        subscribe(userRegistrationUseCase
            .selectCountry("voice")
            , EmptyAction
            , ErrorLoggingAction(this)
        )
        // The first call request resumes from the stored countdownSeconds, and later ones pass
        // null. For example, with 42 seconds stored after a reattach, the first call request
        // starts from 42.
        if (!callRequested)  startCountdown(countdownSeconds)
        else startCountdown(null)
        callRequested = true
    }

    fun onSmsRequested() {
        subscribe(userRegistrationUseCase
            .selectCountry("sms")
            , EmptyAction
            , ErrorLoggingAction(this))
        // Every SMS request restarts the countdown with null and leaves callRequested unchanged.
        startCountdown(null)
    }

    fun setScreenData(confirmRegistrationScreenData: ConfirmRegistrationScreenData) {
        screenData = confirmRegistrationScreenData
        // A null phone number still stores screenData but leaves phoneNumber unset.
        confirmRegistrationScreenData.phoneNumber?.let {
            phoneNumber = it
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        screenData?.let { confirmationData ->
            confirmationData.phoneNumber?.let {
                val countryCode = userRegistrationUseCase.getCountryCode()
                viewState.showPhoneNumber(it)

                // A number different from getCountryCode() drops the call flag and starts a fresh
                // countdown. The same number resumes the stored seconds and shows the call row
                // again if a call was requested.
                if (it != countryCode) {
                    if (ActionRunner(0).currentAction != null) {
                        ActionRunner(0).cancel()
                        countdownSeconds = 60
                    }
                    callRequested = false
                    viewState.showSmsRequest()
                    startCountdown(null)
                } else {
                    viewState.showSmsRequest()
                    if (callRequested) viewState.showCallRequest()
                    startCountdown(countdownSeconds)
                }
            }
        }
        // This starts on every first attach, whether or not screen data or a phone number was
        // present.
        with(ActionRunner(5)) {
            setCompletionHandler(OnAttachAction(this@ConfirmRegistrationPresenter))
            start()
        }
    }
}
