/*
 * Shows the SMS-code entry screen and passes the back click, the entered code and the resend
 * clicks to ConfirmRegistrationPresenter, which drives the screen back through the
 * ConfirmRegistrationView methods. The screen data comes in the "confirmationInfo" argument and is
 * handed over in onCreate, before the presenter's first view attach reads it. The presenter
 * switches the SMS row, the call row and the countdown row on and off, and calls showErrorDialog,
 * whose dismiss button either keeps the user here or goes back through presenter.onBackClick.
 */
package com.gartebex.ui.main.confirmRegistration

import android.os.Bundle
import android.os.Handler
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import com.gartebex.util.hide
import com.gartebex.util.hideKeyboard
import com.gartebex.util.onClick
import com.gartebex.util.show
import com.gartebex.util.showKeyboard

import kotlinx.android.synthetic.main.dialog_confirm_error.view.*
import kotlinx.android.synthetic.main.fragment_confirm_registration.*

import moxy.presenter.InjectPresenter

class ConfirmRegistrationFragment : BaseFragment(), ConfirmRegistrationView {

    @InjectPresenter
    lateinit var presenter: ConfirmRegistrationPresenter

    override val layoutResId: Int = R.layout.fragment_confirm_registration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "confirmationInfo" argument nothing is passed on, so the presenter's
        // phoneNumber stays unset and a later onCodeEntered throws.
        arguments?.let {
            it.getParcelable<ConfirmRegistrationScreenData>("confirmationInfo")?.let { screenData ->
                presenter.setScreenData(screenData)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, not only the first, so the code field asks for the keyboard
        // each time the screen comes back.
        confirmRegistrationSMSCodePinview.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { presenter.onBackClick() }
        // Each code delivered by this listener goes straight to onCodeEntered, which sends it to
        // the server with no check in between.
        confirmRegistrationSMSCodePinview.setCompletionListener { smsCode -> presenter.onCodeEntered(smsCode) }
        confirmRegistrationRequestSMSTextView.onClick {
            presenter.onSmsRequested()
        }
        confirmRegistrationRequestCallTextView.onClick {
            presenter.onCallRequested()
        }
    }

    override fun showSmsRequest() {
        confirmRegistrationRequestSMSTextView.show()
    }

    override fun hideSmsRequest() {
        confirmRegistrationRequestSMSTextView.hide()
    }

    override fun showWaitCount() {
        confirmRegistrationRequestWaitCountTextView.show()
    }

    override fun hideWaitCount() {
        confirmRegistrationRequestWaitCountTextView.hide()
    }

    override fun updateWaitCount(seconds: Int) {
        // Only values below ten get padded. For example, 7 gives "00:07" and 45 gives "00:45", and
        // the minutes part is always 00.
        val countText = if (seconds < 10) getString(R.string.request_wait_info, "00:0$seconds")
        else getString(R.string.request_wait_info, "00:$seconds")
        confirmRegistrationRequestWaitCountTextView.text = countText
    }

    override fun showCallRequest() {
        confirmRegistrationRequestCallTextView.show()
    }

    override fun hideCallRequest() {
        confirmRegistrationRequestCallTextView.hide()
    }

    override fun showPhoneNumber(phoneNumber: String) {
        confirmRegistrationTargetPhoneTextView.text = phoneNumber
    }

    override fun showErrorDialog(message: String, navigateBack: Boolean) {
        // The rejected code is cleared before the dialog opens, and invalidate plus requestLayout
        // make the PinView redraw with the empty text.
        confirmRegistrationSMSCodePinview.apply {
            setText("")
            invalidate()
            requestLayout()
        }
        hideKeyboard()
        // When the fragment has no context, no dialog appears, but the field has still been
        // cleared and the keyboard hidden.
        context?.let {
            val errorDialog = BottomSheetDialog(it)
            val dialogView = layoutInflater.inflate(R.layout.dialog_confirm_error, null)
            dialogView.confirmErrorDialogDismissImageView.onClick {
                errorDialog.dismiss()
                // When the user stays on the screen, ShowKeyboardAction is posted 200 ms after the
                // dismiss so that it runs after the sheet is gone. Otherwise the presenter leaves
                // the screen.
                if (!navigateBack) {
                    Handler().postDelayed(ShowKeyboardAction(this), 200)
                } else presenter.onBackClick()
            }
            dialogView.confirmErrorDialogInfoTextView.text = message
            errorDialog.setContentView(dialogView)
            errorDialog.show()
        }
    }

    override fun showConfirmError() {
        // This is used when the error maps to no API exception, and it passes false so the user
        // can enter the code again.
        val errorMessage = getString(R.string.dialog_error_confirm_info)
        showErrorDialog(errorMessage, false)
    }

    override fun hideKeyboard() {
        // This does nothing once the fragment's view is gone.
        view?.hideKeyboard()
    }
}
