/*
 * Lets the user edit the entrance, flat and comment details of an address that belongs either to
 * an order or to a passed client address. Before any view exists, onCreate gives the presenter
 * whichever of the two the arguments carry. The presenter then fills the screen through
 * showAddress and showAddressDetails. The Done button and the add-to-my-address button both send
 * the current field contents back. The system back press and the toolbar arrow both go to
 * openOrderProcessing.
 */
package com.gartebex.ui.main.addressDetails

import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.hide
import com.gartebex.util.hideKeyboard
import com.gartebex.util.onClick
import com.gartebex.util.showToast
import kotlinx.android.synthetic.main.fragment_address_details_edit.*
import moxy.presenter.InjectPresenter

class AddressDetailsEditFragment : BaseFragment(),
    AddressDetailsView {

    companion object {
        /**
         * A null orderId leaves the arguments unset, so onCreate does nothing and the presenter
         * gets neither an order id nor an address.
         */
        fun newInstance(orderId: Long?): AddressDetailsEditFragment {
            val result = AddressDetailsEditFragment()
            orderId?.let {
                val b = Bundle()
                b.putLong("orderId", orderId)
                result.arguments = b
            }
            return result
        }

        /**
         * Reads the three edit texts at call time and passes the front door, flat and comment text
         * in that constructor order. Empty fields give empty strings, not null.
         */
        private fun buildAddressDetails(fragment: AddressDetailsEditFragment) =
            ClientAddress.AddressDetails(
                fragment.addressDetailsFrontDoorNumberEditText.text.toString(),
                fragment.addressDetailsFlatNumberEditText.text.toString(),
                fragment.addressDetailsCommentEditText.text.toString()
            )
    }

    private val layoutId = R.layout.fragment_address_details_edit

    @InjectPresenter
    lateinit var presenter: AddressDetailsEditPresenter

    override fun showAddress(addressName: String) {
        addressDetailsEditAddressTextView.text = if (addressName.isEmpty()) {
            getString(R.string.point_to_maps)
        } else addressName
    }

    override fun showProfileRequired() {
        addressDetailsEditAddToMyAddressTextView.hide()
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override val layoutResId: Int = layoutId

    /**
     * Returning true tells the caller that the back press is handled here, so the presenter
     * decides where to navigate.
     */
    override fun consumesBackPress(): Boolean {
        presenter.openOrderProcessing()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val orderId = it.getLong("orderId")
            val clientAddress: ClientAddress? = it.getParcelable("clientAddress")

            // getLong returns 0 when the key is absent, so 0 means no order. Only in that case is
            // a clientAddress parcelable used, and if it is missing nothing is set.
            if (orderId != 0L) {
                presenter.setOrderId(orderId)
            } else {
                if (clientAddress != null) {
                    presenter.setClientAddress(clientAddress)
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) {
            view.hideKeyboard()
            presenter.openOrderProcessing()
        }
        addressDetailsEditDoneTextView.bringToFront()
        addressDetailsEditDoneTextView.onClick {
            presenter.saveAddressDetails(buildAddressDetails(this))
        }

        addressDetailsEditAddToMyAddressTextView.onClick {
            presenter.updateAddressDetails(buildAddressDetails(this))
        }
    }

    override fun showAddressSaved() {
        showToast(R.string.address_saved_to_my_address)
    }

    /**
     * Null detail fields are shown as empty text.
     */
    override fun showAddressDetails(addressDetails: ClientAddress.AddressDetails) {
        addressDetailsFlatNumberEditText.setText(addressDetails.flat ?: "")
        addressDetailsFrontDoorNumberEditText.setText(addressDetails.entrance ?: "")
        addressDetailsCommentEditText.setText(addressDetails.comment ?: "")
    }
}
