/*
 * Shows the profile screen (name, phone, photo and three dialogs) and forwards every tap to
 * ProfilePresenter. Picking a photo takes two steps: cropLauncher opens a chooser, the chosen Uri
 * goes to the image cropper with an oval shape, and the cropped result comes back through
 * onActivityResult, which passes its Uri to presenter.savePhoto. Each dialog lives in its own
 * field, so a new call dismisses and replaces the previous one, and all of them are dismissed when
 * the view is destroyed.
 */
package com.gartebex.ui.main.profileScreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.isPermissionGranted
import com.gartebex.util.onClick
import com.gartebex.util.show
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.android.synthetic.main.fragment_profile.*
import moxy.presenter.InjectPresenter

class ProfileFragment : BaseFragment(), ProfileView {

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Does nothing without a context. When camera permission is granted it opens the same
         * chooser as pickPhoto. Otherwise it only asks the activity for the permission, with
         * request code 5, and opens nothing, so the chooser needs another tap after the user
         * grants it.
         */
        private fun pickPhotoFromCamera(fragment: ProfileFragment) {
            fragment.context?.let {
                val permission: List<String> = listOf(Manifest.permission.CAMERA)
                if (it.isPermissionGranted(android.Manifest.permission.CAMERA))
                    fragment.context?.let { cntext ->
                        val intent = CropImage.getPickImageChooserIntent(cntext)
                        fragment.cropLauncher.launch(intent)
                    }
                else ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    permission.toTypedArray(),
                    // camera permission request code
                    5
                )
            }
        }
    }

    /**
     * Assigned through the bind method of ProfileFragment$$PresentersBinder.
     */
    @InjectPresenter
    lateinit var presenter: ProfilePresenter
    private var exitDialog: DialogController? = null
    private var haveOrdersDialog: DialogController? = null
    private var changePhoneDialog: DialogController? = null


    override val layoutResId: Int = R.layout.fragment_profile

    override fun showExitDialog() {
        val context = context ?: return
        // Dismissing the old dialog before building a new one keeps repeated requests from
        // stacking several exit dialogs.
        exitDialog?.dismiss()
        exitDialog = AlertDialogBuilder(context).apply {
            setTitle(getString(R.string.dialog_exit_profile_title))
            setMessage(getString(R.string.dialog_exit_profile_info))
            setNegativeButtonText(getString(R.string.dialog_cancel))
            setPositiveButtonText(getString(R.string.dialog_exit_profile_exit))
            // Confirming exit runs exitProfile in the presenter.
            setPositiveClickListener { presenter.exitProfile() }
        }.create()
        exitDialog?.show()
    }

    override fun showChangePhoneDialog() {
        val context = context ?: return
        changePhoneDialog?.dismiss()
        changePhoneDialog = AlertDialogBuilder(context).apply {
            setTitle(getString(R.string.dialog_change_binded_phone_title))
            setMessage(getString(R.string.dialog_change_binded_phone_info))
            setNegativeButtonText(getString(R.string.dialog_cancel))
            setPositiveButtonText(getString(R.string.dialog_next))
            setPositiveClickListener { presenter.openLogin() }
        }.create()
        changePhoneDialog?.show()
    }

    override fun showName(name: String) {
        profileNameTextView.text = name
        // Bold marks a real name, and showEmptyName switches back to normal weight for the
        // placeholder text.
        profileNameTextView.setTypeface(null, Typeface.BOLD)
    }

    override fun showHaveOrdersDialog() {
        val context = context ?: return
        haveOrdersDialog?.dismiss()
        // It has a single OK button with no listener, so it only informs the user and triggers no
        // presenter action.
        haveOrdersDialog = AlertDialogBuilder(context).apply {
            setTitle(getString(R.string.dialog_have_orders_title))
            setMessage(getString(R.string.dialog_have_orders_info))
            setPositiveButtonText(getString(R.string.ok))
        }.create()
        haveOrdersDialog?.show()
    }

    override fun showNoPhoto() {
        profilePhotoCircleImageView.show()
        profileAddPhotoTextView.show()
    }

    override fun showEmptyName() {
        profileNameTextView.setText(R.string.profile_add_name)
        profileNameTextView.setTypeface(null, Typeface.NORMAL)
    }

    override fun showPhone(phoneNumber: String) {
        profilePhoneTextView.text = phoneNumber
    }
    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is created. getPickImageResultUri takes the image Uri from the chooser's returned
     * data. The cropper starts only when that Uri is non-null and the result is RESULT_OK, and
     * start(context, this) sends the crop result to this fragment's onActivityResult.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        context?.let { cntext ->
            CropImage.getPickImageResultUri(cntext, it.data)?.let { uri ->
                if (it.resultCode == Activity.RESULT_OK) {
                    CropImage.activity(uri)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .start(cntext, this)
                }
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // This is null when data is null or lacks the crop result extra.
            val result = data?.getParcelableExtra<CropImage.ActivityResult?>(CropImage.CROP_IMAGE_EXTRA_RESULT)
            when (resultCode) {
                // The cropped image Uri goes to the presenter, which stores it as the avatar and
                // publishes a ProfileRefreshEvent.
                Activity.RESULT_OK -> presenter.savePhoto(result!!.uri)
                // A crop error shows a short toast, while a cancelled crop matches neither branch
                // and is ignored.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE ->
                    Toast.makeText(context, R.string.profile_return_result_uri_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Dismissing here keeps the dialogs from outliving the view they were created for.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exitDialog?.dismiss()
        haveOrdersDialog?.dismiss()
        changePhoneDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow calls closeScreen, which exits through the router.
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp)
        { presenter.closeScreen() }
        profileNameTextView.onClick { presenter.openEditName() }
        profilePhoneTextView.onClick { presenter.requestPhoneChange() }
        profileExitTextView.onClick { presenter.requestExit() }
        // Both photo controls go through the camera permission check instead of calling pickPhoto
        // directly.
        profileAddPhotoImageView.onClick { pickPhotoFromCamera(this) }
        profileAddPhotoTextView.onClick { pickPhotoFromCamera(this) }
    }

    override fun showPhoto(uri: Uri) {
        profilePhotoCircleImageView.setImageURI(uri)
        profilePhotoCircleImageView.show()
        profileAddPhotoTextView.show()
    }

    /**
     * Opens the same chooser as pickPhotoFromCamera but skips its camera permission check.
     */
    fun pickPhoto() {
        context?.let {
            val intent = CropImage.getPickImageChooserIntent(it)
            cropLauncher.launch(intent)
        }
    }


}
