/*
 * Shows an order's route and a horizontal picker of prolongation durations, passing the user's
 * choices to OrderProlongationPresenter. The order arrives as a fragment argument in onCreate and
 * goes to the presenter, which calls showRoute back with the route's addresses. Confirming a
 * duration, pressing back and tapping the delete-route button each start a presenter request; the
 * presenter, not the fragment, navigates away when that request ends.
 */
package com.gartebex.ui.main.orderProlongation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.hide
import com.gartebex.util.onClick
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrderProlongationFragment : BaseFragment(), OrderProlongationView {

    @InjectPresenter
    lateinit var presenter: OrderProlongationPresenter

    override val layoutResId: Int = R.layout.fragment_order_prolongation

    @ProvidePresenter
    fun providePresenter(): OrderProlongationPresenter = presenter

    override fun consumesBackPress(): Boolean {
        // Leaving the screen prolongs the order by 5 minutes
        presenter.prolongOrder(5)
        // Consumes the press without leaving; the presenter navigates back once the prolong
        // request finishes, whether it succeeds or fails.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this order the presenter skips the route display and the status fetching; a
        // missing argument leaves it without one.
        arguments?.getParcelable<OrderInfo>("orderProlongationData")?.let { orderInfo ->
            presenter.setOrderInfo(orderInfo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.orderProlongationRecyclerView)
        if (recyclerView != null) {
            // Confirming a duration prolongs by that many minutes, while every tap scrolls the
            // tapped item into place with the slower scroller.
            val adapter = ProlongationTimeAdapter(
                prolongationTimeSelectedListener = { duration ->
                    presenter.prolongOrder(duration)
                },
                onItemClickListener = { position ->
                    recyclerView.layoutManager?.let { layoutManager ->
                        val smoothScroller = SlowSmoothScroller(recyclerView.context).apply {
                            targetPosition = position
                        }
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            )

            adapter.attachSnapHelper(recyclerView)
            recyclerView.adapter = adapter
        }

        val deleteRouteButton = requireView().findViewById<View>(R.id.orderProlongationDeleteRouteButton)
        deleteRouteButton.onClick {
            presenter.cancelOrder()
        }
    }

    /**
     * The route must be non-empty, as first() throws otherwise; the presenter calls this only for
     * a non-empty address list.
     */
    override fun showRoute(route: List<Address2>) {
        val addressNames = route.map {
            it.city
        }.toSet()
        // Null counts as one city: when stops span several cities each address uses its short form
        // plus its city, otherwise its full form.
        val hasMultipleDifferentAddresses = (addressNames.size > 1)

        fun Address2.addressToString(): String {
            val stringBuilder = StringBuilder()
            if (hasMultipleDifferentAddresses) {
                stringBuilder.append(shortAddress)
            } else {
                stringBuilder.append(fullAddress)
            }

            val address = city
            // E.g. "Street 5 (City)"; an address with no text at all falls back to the
            // point_to_maps string.
            if (!stringBuilder.isBlank() && !address.isNullOrBlank()) {
                stringBuilder.append(" ($address)")
            }
            if (stringBuilder.isBlank()) {
                stringBuilder.append(getString(R.string.point_to_maps))
            }

            return stringBuilder.toString()
        }

        requireView().findViewById<TextView>(R.id.orderProlongationFirstAddressTextView).apply {
            setText(route.first().addressToString())
        }
        val remainingRouteItems = route.subList(fromIndex = 1, toIndex = route.size)
        // With initialPosition 0 this is the first stop after the pickup.
        val remainingRouteFirstAddress = remainingRouteItems.getOrNull(initialPosition)?.addressToString()
        var remainingRouteLastAddress: String? = remainingRouteItems.lastOrNull()?.addressToString()

        // For a route A, B, C, D the remaining items are B, C, D, shown as "B → ... → D"; A, B, C
        // gives "B → C" and A, B gives just B.
        remainingRouteLastAddress = when {
            // More than one intermediate stop
            remainingRouteItems.size >= 3 ->
                "$remainingRouteFirstAddress \u2192 ... \u2192 $remainingRouteLastAddress"
            // One intermediate stop
            remainingRouteItems.size == 2 ->
                "$remainingRouteFirstAddress \u2192 $remainingRouteLastAddress"
            // Only the destination, or no remaining route items
            else ->
                remainingRouteLastAddress
        }

        // Only a one-address route gets here, since addressToString never returns empty text, and
        // the whole second row is hidden.
        if (remainingRouteLastAddress.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.orderProlongationSecondAddressFrameView).apply {
                hide()
            }
            requireView().findViewById<View>(R.id.orderProlongationSecondAddressNumberTextView).apply {
                hide()
            }
            requireView().findViewById<View>(R.id.orderProlongationSecondAddressTextView).apply {
                hide()
            }
        } else {
            requireView().findViewById<TextView>(R.id.orderProlongationSecondAddressTextView).apply {
                setText(remainingRouteLastAddress)
            }
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
