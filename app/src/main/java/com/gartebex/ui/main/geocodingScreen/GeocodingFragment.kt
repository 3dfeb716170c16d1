/*
 * Shows an address search screen: a text field whose edits go to GeocodingPresenter, a list of
 * found addresses from GeocodingAdapter, and tabs backed by GeocodingPagerAdapter. The fragment is
 * the passive GeocodingView, so the presenter decides what to show and calls the override methods
 * here. Screen data travels as a Parcelable argument from newInstance to onCreate. There it
 * reaches the presenter before onViewCreated reads the screen name and the departure and
 * selectability flags to build the adapters and the toolbar.
 */
package com.gartebex.ui.main.geocodingScreen

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.util.hide
import com.gartebex.util.hideKeyboard
import com.gartebex.util.onClick
import com.gartebex.util.afterTextChanged
import com.gartebex.util.show
import com.gartebex.util.showKeyboard
import com.gartebex.util.showToast

import kotlinx.android.synthetic.main.fragment_geocoding.*

import moxy.presenter.InjectPresenter

class GeocodingFragment : BaseFragment(), GeocodingView {

    /**
     * A getter, so layoutId is read on each access after construction, and it does not matter that
     * layoutId is declared below.
     */
    override val layoutResId: Int get() = layoutId

    private val layoutId = R.layout.fragment_geocoding

    @InjectPresenter
    lateinit var presenter: GeocodingPresenter
    private lateinit var geocodingAdapter: GeocodingAdapter

    private var toast: Toast? = null

    companion object {
        /**
         * With null data no arguments Bundle is set, so onCreate never calls
         * presenter.setScreenData; the key must match the one read in onCreate.
         */
        fun newInstance(geocodingScreenData: GeocodingScreenData?): GeocodingFragment =
            GeocodingFragment().apply {
                geocodingScreenData?.let {
                    val args = Bundle().apply {
                        putParcelable("geocodingScreenData", it)
                    }
                    arguments = args
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { arguments ->
            val geocodingScreenData: GeocodingScreenData? =
                arguments.getParcelable("geocodingScreenData")
            // The presenter has to be injected by the time super.onCreate returns, since it is
            // used here; onViewCreated later reads a screen name and flags that depend on this
            // data.
            presenter.setScreenData(geocodingScreenData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        val screenName: String? = presenter.getScreenName()
        val isAddressDeparture: Boolean = presenter.isDepartureAddress()
        val isAddressSelectable: Boolean = presenter.isAddressSelectable()

        // setup list
        geocodingAdapter = GeocodingAdapter(
            isAddressSelectable,
            { presenter.onRetryClicked() },
            { addressForOrder -> presenter.onAddressSelected(addressForOrder) })
        // Starts the list empty, so the RecyclerView has an adapter with no rows until
        // showAddresses delivers results.
        geocodingAdapter.setAddresses(arrayListOf(), null)
        with(geocodingRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@GeocodingFragment.geocodingAdapter
        }

        // setup view pager
        geocodingViewPager.adapter =
            GeocodingPagerAdapter(
                childFragmentManager,
                context,
                screenName,
                isAddressDeparture,
                isAddressSelectable
            )

        // setup tab layout
        geocodingTabLayout.setupWithViewPager(geocodingViewPager)

        geocodingAddressEditText.afterTextChanged { address ->
            presenter.onAddressTextChanged(address)
        }

        fragmentGeocodingDeleteTextView.onClick {
            presenter.onDeleteClicked()
        }

        geocodingEraseImageView.onClick {
            geocodingAddressEditText.text.clear()
        }

    }

    private fun setupToolbar() {
        setupToolbar(toolbar, getBackIconWhiteRes()) { presenter.onBackClicked() }

        val screenName = presenter.getScreenName()
        // A null screen name leaves the title view as the layout defines it, while an unrecognised
        // name still shows the view with an empty title; for example "someOtherFragment" gives "".
        screenName?.let {
            val toolbarTitle: String = when (screenName) {
                "addressDepartureFragment" -> getString(R.string.departure_address_title)
                "addressDestinationFragment",
                "historyItemDetailsFragment",
                "destinationAddressesFragment",
                "processingAddressDestinationFragment" -> getString(R.string.destination_address_title)
                "myAddressGeocodingFragment" -> getString(R.string.my_address_geocoding_title)
                else -> ""
            }
            fragmentGeocodingToolbarTitleTextView.show()
            fragmentGeocodingToolbarTitleTextView.text = toolbarTitle
        }
    }

    override fun hideDeleteButton() {
        fragmentGeocodingDeleteTextView.show()
    }

    override fun showChooseState() {
        fragmentGeocodingSkipTextView.hide()
        fragmentGeocodingChooseTextView.show()
        // The click listener is set again on every call, and showSkipState is the mirror state
        // with Skip visible and Choose hidden.
        fragmentGeocodingChooseTextView.onClick { presenter.onChooseClicked() }
    }

    override fun setAddress(address: String, omitListener: Boolean) {
        // With omitListener, an empty callback is set before setText, and the one forwarding to
        // presenter.onAddressTextChanged is set again afterwards, around the programmatic text
        // change.
        if (omitListener) {
            geocodingAddressEditText.afterTextChanged { }
        }
        geocodingAddressEditText.setText(address)
        // Places the cursor after the last character; for "Main st 5" that is index 9.
        geocodingAddressEditText.setSelection(address.length)
        geocodingAddressEditText.showKeyboard()
        if (omitListener) {
            geocodingAddressEditText.afterTextChanged { text ->
                presenter.onAddressTextChanged(text)
            }
        }
    }

    override fun setSearchMode(isSearching: Boolean) {
        if (isSearching) {
            // Searching shows the pager state layout in place of the result list, and false
            // reverses both.
            geocodingRecyclerView.hide()
            geocodingViewPagerStateConstraintLayout.show()
        } else {
            geocodingRecyclerView.show()
            geocodingViewPagerStateConstraintLayout.hide()
        }
    }

    override fun showAddresses(addressList: List<ClientAddress>) {
        geocodingAdapter.setAddresses(addressList, null)
    }

    override fun showContent() {
        geocodingTabLayout.show()
        geocodingViewPager.show()
    }

    override fun showNetworkError() {
        showToast(R.string.error_network)
    }

    override fun showMessage(message: String) {
        // Cancelling the previous toast before showing the next keeps only the latest message on
        // screen instead of queueing them.
        toast?.cancel()
        toast = showToast(message)
    }

    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    override fun showSkipState() {
        fragmentGeocodingChooseTextView.hide()
        fragmentGeocodingSkipTextView.show()
        fragmentGeocodingSkipTextView.onClick { presenter.onSkipClicked() }
    }

    override fun consumesBackPress(): Boolean {
        // Always reports the back press as consumed, so going back is left to
        // presenter.onBackClicked.
        presenter.onBackClicked()
        return true
    }
}
