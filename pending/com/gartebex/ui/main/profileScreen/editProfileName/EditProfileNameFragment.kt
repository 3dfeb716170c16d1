package com.gartebex.ui.main.profileScreen.editProfileName

import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.click
import com.gartebex.util.closeKeyboard
import com.gartebex.util.showKeyboard
import kotlinx.android.synthetic.main.fragment_profile_edit_name.*
import moxy.presenter.InjectPresenter

class EditProfileNameFragment : BaseFragment(), EditProfileNameView {

    @InjectPresenter
    internal lateinit var presenter: EditProfileNamePresenter

    override val layoutResId = R.layout.fragment_profile_edit_name

    /**
     * The cursor is placed after the last character.
     */
    override fun showName(name: String) {
        editProfileNameClientNameEditText.setText(name)
        editProfileNameClientNameEditText.setSelection(editProfileNameClientNameEditText.text.length)
    }

    override fun hideKeyboard() {
        view?.closeKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back goes through the presenter so the keyboard is hidden on leaving.
        showToolbar(toolbar) {
            presenter.goBack()
        }

        editProfileNameEraseImageView.click {
            editProfileNameClientNameEditText.text.clear()
        }

        // No check is made here, so an empty name is passed on as-is.
        editProfileNameSaveTextView.click {
            presenter.saveName(editProfileNameClientNameEditText.text.toString())
        }

        // The keyboard opens as soon as the screen is shown.
        editProfileNameClientNameEditText.showKeyboard()
    }
}
