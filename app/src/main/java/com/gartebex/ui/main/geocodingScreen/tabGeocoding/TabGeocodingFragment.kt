/*
 * Displays one tab of address suggestions in a vertical list. newInstance stores the screen key,
 * tab type and search-on-map flag in the arguments, and onCreate passes them to the presenter.
 * This must happen before onViewCreated, because that method reads presenter.needSearchOnMap to
 * build the adapter. Item clicks are forwarded to the parent GeocodingFragment's presenter, while
 * this fragment's own presenter only feeds lists back through showAddresses.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingAdapter
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import kotlinx.android.synthetic.main.fragment_geocoding_tab.*
import moxy.presenter.InjectPresenter

class TabGeocodingFragment : BaseFragment(), TabGeocodingView {

    @InjectPresenter lateinit var presenter: TabGeocodingPresenter

    override val layoutResId: Int = R.layout.fragment_geocoding_tab

    /**
     * The tab type picks the row icon. For example, type 1 uses the history icon, type 0 passes a
     * null icon, and null or any other value returns without touching the list.
     */
    override fun showAddresses(screenKey: String?, tabType: Int?, addressList: List<ClientAddress>) {
        // Tab types: 0 - geocoding results, 1 - order history, 2 - favorite addresses
        val icon = when (tabType) {
            0 -> null
            1 -> R.drawable.ic_address_history
            2 -> R.drawable.ic_favorite_primary_color
            else -> return
        }
        (baseTabAddressesRecyclerView.adapter as GeocodingAdapter)
            .setAddresses(addressList, icon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, a missing tab key reads as 0 because getInt defaults to 0. When
        // arguments are null, tabType stays null and needSearchOnMap falls back to true.
        presenter.setTabArguments(
            screenKey = arguments?.getString(KEY_SCREEN),
            tabType = arguments?.getInt(KEY_TAB),
            needSearchOnMap = arguments?.getBoolean(KEY_NEED_SEARCH_ON_MAP_ITEM) ?: true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseTabAddressesRecyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayout.VERTICAL, false)
            // The adapter starts with an empty list so it is valid before the first showAddresses
            // call. Both lambdas cast parentFragment only when a click happens, so a parent that
            // is not a GeocodingFragment fails at click time.
            adapter = GeocodingAdapter(
                needSearchOnMapItem = presenter.needSearchOnMap,
                searchOnMapClick = { (parentFragment as GeocodingFragment).presenter.onSearchOnMapClick() },
                addressSelected = { (parentFragment as GeocodingFragment).presenter.onAddressSelected(it) }
            ).apply { setAddresses(arrayListOf()) }
        }
    }

    companion object {
        private const val KEY_SCREEN = "screenKey"
        private const val KEY_TAB = "tabType"
        private const val KEY_NEED_SEARCH_ON_MAP_ITEM = "isNeedSearchOnMap"

        /**
         * State is kept in the arguments Bundle rather than in fields, so it is still available to
         * onCreate after the fragment is recreated.
         */
        fun newInstance(screenKey: String?, tabType: Int, isNeedSearchOnMap: Boolean) =
            TabGeocodingFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SCREEN, screenKey)
                    putInt(KEY_TAB, tabType)
                    putBoolean(KEY_NEED_SEARCH_ON_MAP_ITEM, isNeedSearchOnMap)
                }
            }
    }

}
