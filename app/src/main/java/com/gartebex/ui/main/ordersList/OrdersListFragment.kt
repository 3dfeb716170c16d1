/*
 * Shows the user's orders in a RecyclerView with pull-to-refresh, a menu toolbar and an add-order
 * button. All loading and navigation is left to OrdersListPresenter. The presenter sends lists
 * through showOrders and ends the spinner through stopRefreshing. A swipe goes through
 * OrdersListRefreshAction, which receives this fragment.
 */
package com.gartebex.ui.main.ordersList

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.MainActivity
import com.gartebex.util.onClick
import moxy.presenter.InjectPresenter

class OrdersListFragment : BaseFragment(), OrdersListView {

    override val layoutResId: Int = R.layout.fragment_home_screen

    @InjectPresenter
    lateinit var presenter: OrdersListPresenter

    /**
     * Calls setDrawerLockEnabled(true) while the fragment is started and false in onStop. The
     * unchecked cast requires MainActivity as the host.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).setDrawerLockEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).setDrawerLockEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setupToolbar(this, R.drawable.ic_menu) {
                // Opens MainActivity's sliding menu; with no activity attached, the tap does
                // nothing.
                activity?.let { it as MainActivity }?.openSlidingMenu()
            }
        }
        requireView().findViewById<View>(R.id.ordersListAddOrderImageView).onClick {
            presenter.onAddOrderClick()
        }
        // The refresh listener is a separate class holding this fragment, not a lambda.
        requireView().findViewById<SwipeRefreshLayout>(R.id.ordersListSwipeLayout).setOnRefreshListener(
                OrdersListRefreshAction(this))
    }

    override fun showOrders(shortOrderInfoList: List<ShortOrderInfo>,
                            parameterizedAction: (ShortOrderInfo) -> Unit) {
        requireView().findViewById<RecyclerView>(R.id.ordersListRecyclerView).apply {
            // Each call builds a new adapter that replaces the previous one and carries the item
            // click action from the presenter.
            adapter = OrdersListAdapter(shortOrderInfoList, parameterizedAction)
        }
    }

    override fun stopRefreshing() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.ordersListSwipeLayout).isRefreshing = false
    }

    companion object {
        val initialValue = 0
    }

}
