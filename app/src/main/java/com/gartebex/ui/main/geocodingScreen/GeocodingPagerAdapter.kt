/*
 * Supplies three search tabs, one TabGeocodingFragment for each title, to a ViewPager. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package com.gartebex.ui.main.geocodingScreen

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment

/** The tabs under the search field: */
class GeocodingPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context?,
    private val screenName: String?,
    private val isAddressDeparture: Boolean,
    private val isAddressSelectable: Boolean
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = intArrayOf(
        R.string.geocoding_tab_nearby,
        R.string.geocoding_tab_history,
        R.string.geocoding_tab_my_addresses
    )

    override fun getCount(): Int = titles.size

    /**
     * Each fragment receives its page position, so its index matches the order of titles.
     */
    override fun getItem(position: Int): Fragment =
        TabGeocodingFragment.newInstance(screenName, position, true)

    /**
     * With a null context the page has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = context?.getString(titles[position])
}
