/*
 * Shows a numbered list of route addresses in a container. onCreate decodes a JSON list of
 * ClientAddress from the "addressesList" argument and hands it to the presenter. The presenter
 * later calls showAddresses with the list and a clickable flag. showAddresses rebuilds the
 * container with one inflated row per address, plus a caption row under the first address when it
 * has entrance, flat or comment details.
 */
package com.gartebex.ui.common.widgetListAddress

import android.os.Bundle
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BaseFragment

import kotlinx.android.synthetic.main.item_adress_row.view.*
import kotlinx.android.synthetic.main.view_widget_list_address.*

import moxy.presenter.InjectPresenter

class WidgetListAddressFragment : BaseFragment(), WidgetListAddressView {
    @InjectPresenter
    lateinit var presenter: WidgetListAddressPresenter

    override val layoutResId: Int = R.layout.view_widget_list_address

    override fun showAddresses(addressesList: List<ClientAddress>, isClickable: Boolean) {
        // Clears earlier rows so a repeated call, such as a replayed view state, doesn't duplicate
        // entries.
        addressContainerLinearLayout.removeAllViews()

        for ((index, clientAddress) in addressesList.withIndex()) {
            // Numbering is 1-based: the first address shows "1".
            val addressRowPosition = index + 1
            val rowAddressView =
                layoutInflater.inflate(R.layout.item_adress_row, addressContainerLinearLayout, false)
            rowAddressView.itemAddressRowPositionTextView.text = addressRowPosition.toString()
            // A clickable list shows full addresses, otherwise short ones; a blank choice falls
            // back to the point_to_maps string.
            rowAddressView.itemAddressRowNameTextView.text =
                (if (isClickable) clientAddress.address.fullAddress else clientAddress.address.shortAddress)
                    .ifBlank { getString(R.string.point_to_maps) }
            addressContainerLinearLayout.addView(rowAddressView)

            // add captions
            if (index == 0) {

                // floor holds the prefixed entrance value; each part is an empty string when its
                // field is null.
                val floor =
                    clientAddress.details.entrance?.let { getString(R.string.entrance_short) + it } ?: ""
                val appartmentNumber =
                    clientAddress.details.flat?.let { getString(R.string.flat_short) + it } ?: ""
                val comment = clientAddress.details.comment ?: ""

                if (floor.isNotEmpty() || appartmentNumber.isNotEmpty() || comment.isNotEmpty()) {
                    // Parts are joined with single spaces, and an empty flat part is dropped to
                    // avoid a double space. Only one trailing space is removed, so a leading space
                    // stays. For example, no entrance, flat 5 and no comment gives " prefix5 ",
                    // shown as " prefix5".
                    val captionsText =
                        if (appartmentNumber.isNotEmpty()) {
                            "$floor $appartmentNumber $comment"
                        } else {
                            "$floor $comment"
                        }

                    val departureAddressCommentTextView =
                        layoutInflater.inflate(R.layout.item_departure_address_comment, addressContainerLinearLayout, false) as TextView
                    departureAddressCommentTextView.text = captionsText.removeSuffix(" ")
                    addressContainerLinearLayout.addView(departureAddressCommentTextView)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument the route stays null, so the presenter shows no rows. This runs
        // after super.onCreate and must reach the presenter before onFirstViewAttach, which reads
        // the route only once.
        arguments?.getString("addressesList")?.let { addressesListJSON ->
            val clientAddressesListType = object : TypeToken<ArrayList<ClientAddress>>() {}.type
            val addressesList: ArrayList<ClientAddress> = Gson().fromJson(addressesListJSON, clientAddressesListType)
            presenter.setRoute(addressesList)
        }
    }
}
