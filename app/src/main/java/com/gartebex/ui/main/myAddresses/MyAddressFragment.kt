/*
 * Shows the user's saved addresses as a list. When one is tapped, it opens a bottom-sheet action
 * menu with departure, destination, edit and delete, and delete asks for confirmation first. The
 * fragment is the Moxy view of MyAddressPresenter: the presenter pushes the address list, messages
 * and the selected address's title into it, and the fragment sends clicks back as presenter calls.
 * The action sheet and the confirm dialog are kept in fields so that a new one can replace the old
 * one, back press can close the sheet first, and both are dismissed when the view is destroyed.
 */
package com.gartebex.ui.main.myAddresses

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.dialog_myaddress_actions.view.*
import kotlinx.android.synthetic.main.fragment_my_address.*
import moxy.presenter.InjectPresenter

class MyAddressFragment : BaseFragment(), MyAddressView
{
	companion object
	{
		// region Dialogs
		private fun showDeleteDialog(myAddressFragment: MyAddressFragment)
		{
			// Returns without a dialog when the fragment has no context, since the builder and
			// getString need one.
			myAddressFragment.context ?: return

			// Dismisses any earlier confirm dialog so at most one stays open.
			myAddressFragment.confirmDialog?.dismiss()

			val dialogController = AlertDialogBuilder(myAddressFragment.context!!).run {
				setTitle(myAddressFragment.getString(R.string.my_address_dialog_delete_title))
				setMessage(myAddressFragment.getString(R.string.my_address_dialog_delete_message))
				setNegativeButtonText(myAddressFragment.getString(R.string.dialog_cancel))
				setPositiveButtonText(myAddressFragment.getString(R.string.ok))
				setPositiveClickListener(DeleteAddressConfirmListener(myAddressFragment))
				create()
			}

			myAddressFragment.confirmDialog = dialogController
			dialogController.show()
		}
	}

	override val layoutResId: Int = R.layout.fragment_my_address

	@InjectPresenter
	lateinit var presenter: MyAddressPresenter

	private var toast: Toast? = null
	// Current action sheet. It is cleared only by showEmptyState and stays set after a back-press
	// dismiss, which is why consumesBackPress also checks isShowing.
	private var bottomSheetDialog: BottomSheetDialog? = null

	// Holds the open delete confirmation so showDeleteDialog can replace it and onDestroyView can
	// close it.
	private var confirmDialog: DialogController? = null

	//region ViewStateContract
	override fun showMessage(message: String)
	{
		// Cancels the previous toast so messages replace each other and don't queue up.
		toast?.cancel()
		toast = ViewUtils.showToast(this, message)
	}

	override fun showAddresses(addresses: List<FavoriteAddress>?)
	{
		if (addresses == null) return
		// Builds a new adapter on each call; a row tap passes its address to the presenter, which
		// stores it and opens the action sheet.
		myAddressRecyclerView.adapter = MyAddressAdapter(addresses) { presenter.onAddressSelected(it) }
	}

	override fun showEmptyState()
	{
		// Only closes the action sheet and clears the field. It also serves as the close-button
		// handler and as the callback after navigation.
		bottomSheetDialog?.run {
			dismiss()
			bottomSheetDialog = null
		}
	}
	//endregion

	override fun removeAddress(id: Long)
	{
		(myAddressRecyclerView.adapter as MyAddressAdapter).removeAddressById(id)
	}

	override fun showAlert(dialogTitle: String, dialogSubtitle: String)
	{
		context?.also {
			bottomSheetDialog = BottomSheetDialog(it)
			// Inflates with the layout as parent but attachToRoot false, so layout params resolve
			// while the view is left for the dialog.
			val dialogView = layoutInflater.inflate(
					R.layout.dialog_myaddress_actions,
					fragment_my_addresses_constraint_layout,
					false)

			dialogView.dialogMyAddressTitleTextView.text = dialogTitle

			// The presenter passes an empty subtitle exactly when the address has no description,
			// and the subtitle view is then hidden.
			if (dialogSubtitle.isNotBlank())
			{
				dialogView.dialogMyAddressSubtitleTextView.text = dialogSubtitle
				ViewUtils.show(dialogView.dialogMyAddressSubtitleTextView)
			}
			else
			{
				ViewUtils.hide(dialogView.dialogMyAddressSubtitleTextView, true)
			}

			ViewUtils.setOnClickListener(dialogView.dialogMyAddressCloseImageView) { showEmptyState() }

			ViewUtils.setOnClickListener(dialogView.dialogMyAddressActionDepartureTextView) { presenter.selectDeparture() }
			ViewUtils.setOnClickListener(dialogView.dialogMyAddressActionDestinationTextView) { presenter.selectDestination() }
			ViewUtils.setOnClickListener(dialogView.dialogMyAddressActionEditTextView) { presenter.openAddressDetails() }
			// Here this is the fragment, because also exposes the context as it.
			ViewUtils.setOnClickListener(dialogView.dialogMyAddressActionDeleteTextView) { showDeleteDialog(this) }

			bottomSheetDialog?.setContentView(dialogView)
			bottomSheetDialog?.setOnShowListener(ExpandOnShowListener)
			bottomSheetDialog?.show()
		}
	}

	override fun consumesBackPress(): Boolean
	{
		// Always consumes the press: an open sheet is dismissed first, otherwise the presenter
		// navigates back.
		if (bottomSheetDialog == null || !bottomSheetDialog!!.isShowing)
		{
			presenter.goBack()
		}
		else
		{
			bottomSheetDialog!!.dismiss()
		}
		return true
	}

	//region ViewLifecycle
	override fun onDestroyView()
	{
		super.onDestroyView()

		// Closes both dialogs with the view so neither outlives it.
		bottomSheetDialog?.dismiss()
		confirmDialog?.dismiss()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		setupToolbar(toolbar) {
			ViewUtils.hideKeyboard(view)
			presenter.goBack()
		}
		ViewUtils.setOnClickListener(myAddressAddAddressImageView) { presenter.openAddressGeocoding() }
	}
	//endregion
}
