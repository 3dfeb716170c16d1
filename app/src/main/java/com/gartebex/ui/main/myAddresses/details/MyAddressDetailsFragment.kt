/*
 * Screen for editing one favorite address. It hands the address from its arguments to the
 * presenter and wires the toolbar back, search and done controls to listeners. It renders whatever
 * address the presenter pushes and hides the keyboard when asked.
 */
package com.gartebex.ui.main.myAddresses.details

import android.os.Bundle
import android.view.View

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils

import kotlinx.android.synthetic.main.fragment_my_address_details.*

import moxy.presenter.InjectPresenter

class MyAddressDetailsFragment : BaseFragment(), MyAddressDetailsView {

    override val layoutResId: Int = R.layout.fragment_my_address_details

    @InjectPresenter
    lateinit var presenter: MyAddressDetailsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the view attaches, so the presenter already holds the
        // address when attachView pushes it; without a "myAddress" argument nothing is shown.
        arguments?.getParcelable<FavoriteAddress>("myAddress")?.let {
            presenter.setMyAddress(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, BackClickListener(view, this))

        ViewUtils.setOnClickListener(myAddressDetailsSearchImageView, ButtonClickListener(0, this))

        // Brought to the front so the done text draws above any overlapping siblings.
        myAddressDetailsDoneTextView.bringToFront()
        ViewUtils.setOnClickListener(myAddressDetailsDoneTextView, ButtonClickListener(1, this))
    }

    override fun showAddress(myAddress: FavoriteAddress) {
        // The subtitle appears only when the address has a position; otherwise it is hidden.
        if (myAddress.details.address.position != null) {
            ViewUtils.show(myAddressDetailsAddressSubtitleTextView)
            myAddressDetailsAddressSubtitleTextView.text =
                myAddress.details.address.description
        } else {
            ViewUtils.hide(myAddressDetailsAddressSubtitleTextView, true)
        }

        myAddressDetailsAddressTitleTextView.text = myAddress.details.address.name.let {
            if (it.isEmpty()) {
                getString(R.string.point_to_maps)
            } else {
                it
            }
        }
        myAddressDetailsAddressNameEditText
            .setText(myAddress.name)

        // A missing flat, entrance or comment value becomes an empty field.
        myAddressDetailsFlatNumberEditText
            .setText(myAddress.details.details.flat ?: "")
        myAddressDetailsFrontDoorNumberEditText
            .setText(myAddress.details.details.entrance ?: "")
        myAddressDetailsCommentEditText
            .setText(myAddress.details.details.comment ?: "")
    }

    override fun hideKeyboard() {
        // The view is null once it has been destroyed, and the keyboard call is then skipped.
        view?.let {
            ViewUtils.hideKeyboard(it)
        }
    }
}
