/*
 * Collects a referral code, either typed in or scanned from a QR code, and hands it to the
 * presenter. Tapping the QR icon opens ScanQrCodeActivity if camera permission is held, and
 * otherwise requests that permission. The scanner's result comes back in onActivityResult and
 * fills the text field. The submit button passes the field's text to the presenter, which handles
 * navigation itself; hideKeyboard is the view command the presenter calls on back.
 */
package com.gartebex.ui.main.bonuses.registration

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.scanQrCode.ScanQrCodeActivity
import com.gartebex.util.afterTextChanged
import com.gartebex.util.hideKeyboard
import com.gartebex.util.isPermissionGranted
import com.gartebex.util.onClick
import kotlinx.android.synthetic.main.fragment_bonuses_registration.*
import moxy.presenter.InjectPresenter

class BonusesRegistrationFragment : BaseFragment(), BonusesRegistrationView {

    @InjectPresenter
    lateinit var presenter: BonusesRegistrationPresenter

    override val layoutResId = R.layout.fragment_bonuses_registration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            toolbar,
            R.drawable.ic_arrow_back_white_24dp,
            { presenter.onBackClicked() }
        )

        bonusesRegistrationReferralCodeEditText.requestFocus()
        // Empty text gets 14sp so a hint shown in the empty field stays small, and any entered
        // code, including one set from a scan, is shown at 24sp.
        bonusesRegistrationReferralCodeEditText.afterTextChanged { s: String ->
            if (s.isEmpty()) {
                bonusesRegistrationReferralCodeEditText.textSize = 14.0f
            } else {
                bonusesRegistrationReferralCodeEditText.textSize = 24.0f
            }
        }

        bonusesRegistrationButtonTextView.onClick {
            it.hideKeyboard()
            // Text is sent exactly as typed, without trimming, and an empty field is still
            // submitted.
            presenter.submitReferralCode(
                bonusesRegistrationReferralCodeEditText.text.toString()
            )
        }

        bonusesRegistrationQrCodeImageView.onClick {
            requestCameraPermission()
        }
    }

    // Opens the QR scanner when the camera is allowed, otherwise asks for the permission
    private fun requestCameraPermission() {
        activity?.let { activity: FragmentActivity ->
            if (activity.isPermissionGranted(Manifest.permission.CAMERA)) {
                // 1004 must match the check in onActivityResult, which ignores results for any
                // other request code.
                startActivityForResult(
                    Intent(activity, ScanQrCodeActivity::class.java),
                    1004
                )
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.CAMERA),
                    6
                )
            }
        }
    }

    override fun hideKeyboard() {
        // Does nothing when the fragment currently has no view.
        view?.let { it.hideKeyboard() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1004) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result without a "qrCode" extra changes nothing. A scanned code only fills
                // the field and is not submitted until the button is pressed.
                if (data != null && data.hasExtra("qrCode")) {
                    val qrCode = data.getStringExtra("qrCode")
                    bonusesRegistrationReferralCodeEditText.setText(qrCode)
                }
            } else {
                // Any non-OK result, including the user backing out of the scanner, shows this
                // toast.
                Toast.makeText(
                    context,
                    R.string.profile_return_result_uri_error_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
