package com.gartebex.ui.main.confirmRegistration

import com.gartebex.util.showKeyboard
import kotlinx.android.synthetic.main.fragment_confirm_registration.*

/** Brings the keyboard back to the code field after the error sheet closes. */
class ShowKeyboardAction(private val fragment: ConfirmRegistrationFragment) : Runnable {
    override fun run() {
        fragment.confirmRegistrationSMSCodePinview?.showKeyboard()
    }
}
