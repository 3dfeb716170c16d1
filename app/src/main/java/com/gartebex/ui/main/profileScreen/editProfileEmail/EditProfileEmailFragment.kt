/*
 * Lets the user edit the profile email. The presenter fills the field on first attach, and the
 * erase icon clears it. The save button checks the text before passing it to the presenter, which
 * stores it and leaves the screen. A malformed non-empty address opens an error dialog instead.
 * That dialog is kept in errorDialog, so the next dialog or the destruction of the view can
 * dismiss it.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.onClick
import com.gartebex.util.hideKeyboard
import com.gartebex.util.showKeyboard
import kotlinx.android.synthetic.main.fragment_profile_edit_email.*
import moxy.presenter.InjectPresenter

class EditProfileEmailFragment : BaseFragment(), EditProfileEmailView {

    companion object {
        @JvmStatic
        fun showInvalidEmailDialog(fragment: EditProfileEmailFragment) {
            val context = fragment.context ?: return
            fragment.errorDialog?.dismiss()
            fragment.errorDialog = AlertDialogBuilder(context).apply {
                setMessage(fragment.getString(R.string.dialog_invalid_email_info))
                setPositiveButtonText(fragment.getString(R.string.ok))
            }.create()
            fragment.errorDialog?.show()
        }
    }

    @InjectPresenter
    internal lateinit var presenter: EditProfileEmailPresenter

    override val layoutResId: Int = R.layout.fragment_profile_edit_email

    private var errorDialog: DialogController? = null

    override fun showEmail(email: String) {
        editProfileEmailClientEmailEditText.setText(email)
        // Puts the cursor after the last character so typing continues at the end.
        editProfileEmailClientEmailEditText.setSelection(editProfileEmailClientEmailEditText.text.length)
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the error dialog if one is still held when the view goes away.
        errorDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            presenter.goBack()
        }

        editProfileEmailEraseImageView.onClick {
            editProfileEmailClientEmailEditText.text.clear()
        }

        editProfileEmailSaveTextView.onClick {
            val clientEmail = editProfileEmailClientEmailEditText.text.toString()

            // An empty email is accepted; only a non-empty malformed one is rejected
            val isEmailInvalid = TextUtils.isEmpty(clientEmail) || !Patterns.EMAIL_ADDRESS.matcher(clientEmail).matches()
            // Example: "abc" is invalid and not empty, so the dialog shows. "" is invalid but
            // empty, so it is saved as an empty email.
            val isEmailWarningEnabled = isEmailInvalid && clientEmail.isNotEmpty()

            if (isEmailWarningEnabled) {
                showInvalidEmailDialog(this)
            } else {
                presenter.saveEmail(editProfileEmailClientEmailEditText.text.toString())
            }
        }

        editProfileEmailClientEmailEditText.showKeyboard()
    }
}
