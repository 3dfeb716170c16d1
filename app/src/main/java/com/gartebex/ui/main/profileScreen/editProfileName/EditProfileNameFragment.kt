/*
 * Lets the user edit the profile name. The presenter fills the field on first attach, and the
 * erase icon clears it. Save passes the text to the presenter with no check, so an empty name is
 * saved too. The keyboard opens as soon as the view is created.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.onClick
import com.gartebex.util.hideKeyboard
import com.gartebex.util.showKeyboard
import kotlinx.android.synthetic.main.fragment_profile_edit_name.*
import moxy.presenter.InjectPresenter

class EditProfileNameFragment : BaseFragment(), EditProfileNameView {

    @InjectPresenter
    internal lateinit var presenter: EditProfileNamePresenter

    override val layoutResId = R.layout.fragment_profile_edit_name

    override fun showName(name: String) {
        editProfileNameClientNameEditText.setText(name)
        // Puts the cursor after the last character so typing continues at the end.
        editProfileNameClientNameEditText.setSelection(editProfileNameClientNameEditText.text.length)
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            presenter.goBack()
        }

        editProfileNameEraseImageView.onClick {
            editProfileNameClientNameEditText.text.clear()
        }

        editProfileNameSaveTextView.onClick {
            presenter.saveName(editProfileNameClientNameEditText.text.toString())
        }

        editProfileNameClientNameEditText.showKeyboard()
    }
}
