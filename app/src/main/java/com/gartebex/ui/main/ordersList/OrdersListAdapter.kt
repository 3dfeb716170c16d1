/*
 * Renders a fixed list of short order records as RecyclerView rows, each built from an item layout
 * inflated in onCreateViewHolder. onBindViewHolder fills one row from one ShortOrderInfo: the
 * state icon and text, an optional car block, the route addresses and the order time. It also sets
 * a row click that carries the callback and that order. Rows are recycled, so each optional view
 * is shown or hidden on every bind and the address container is cleared before it is refilled.
 */
package com.gartebex.ui.main.ordersList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.OrderState
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.util.formatTime
import com.gartebex.util.hasTime
import com.gartebex.util.hide
import com.gartebex.util.onClick
import com.gartebex.util.show

class OrdersListAdapter(
    private val listShortOrderInfo: List<ShortOrderInfo>,
    private val parameterizedAction: (ShortOrderInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listShortOrderInfo.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OrderViewHolder.
        with(holder as OrderViewHolder) {
            val order = listShortOrderInfo[position]
            with(itemView) {

                onClick(ShortOrderInfoClickAction(parameterizedAction, order))

                val state = OrderState.fromId(order.stateId)

                // The clock icon is used only when the order is still in CREATE state and
                // hasTime() reports a time; every other case uses the state's own icon.
                findViewById<ImageView>(R.id.itemOrderIconImageView).setImageResource(
                    if (order.orderTime?.hasTime() == true && order.stateId == OrderState.CREATE.stateId)
                        R.drawable.ic_status_time_black48
                    else
                        state.imageResource
                )

                // In CREATE state the text is car_time_assigned when an order time exists or the
                // state has no text of its own; otherwise it is the state's text, which may be
                // null.
                val stateTextViewText =
                    if ((order.orderTime != null || state.stateText == null) &&
                        order.stateId == OrderState.CREATE.stateId
                    )
                        R.string.car_time_assigned
                    else
                        state.stateText

                val itemOrderStateTextView = findViewById<TextView>(R.id.itemOrderStateTextView)
                // Both branches set visibility because a recycled row may still carry the
                // visibility from an earlier item.
                if (stateTextViewText != null) {
                    itemOrderStateTextView.text = itemOrderStateTextView.context.getString(stateTextViewText)
                    itemOrderStateTextView.show()
                } else {
                    itemOrderStateTextView.hide()
                }

                // The car block is shown only when the order has a car; the elvis branch hides it
                // for orders without one.
                order.car?.let { carInfo ->

                    val itemCarContLinearLayout: LinearLayout = findViewById(R.id.itemCarContLinearLayout)
                    itemCarContLinearLayout.show()

                    val regNumTextView: TextView = findViewById(R.id.itemRegNumTextView)
                    val regNum = carInfo.regNum
                    // Separate groups of digits and letters with spaces
                    var regNumTv: String = regNum[0].toString()
                    // Digits count as 1 and any other character as -1, so a negative product marks
                    // a change between kinds; for example, "01A123BC" becomes "01 A 123 BC".
                    var prev = if (regNum[0].isDigit()) 1 else -1
                    for (i in 1 until regNum.length) {
                        val curr = if (regNum[i].isDigit()) 1 else -1
                        if ((prev * curr) < 0) {
                            regNumTv += " "
                        }
                        regNumTv += regNum[i]
                        prev = curr
                    }
                    regNumTextView.text = regNumTv
                    // A non-null name is used as is; otherwise brand and model are joined with a
                    // space.
                    findViewById<TextView>(R.id.itemBrandTextView).text =
                        carInfo.name ?: "${carInfo.brand} ${carInfo.model}"

                    findViewById<TextView>(R.id.itemColorTextView).text = carInfo.color

                } ?: findViewById<LinearLayout>(R.id.itemCarContLinearLayout).hide()

                val addressesLinearLayout = findViewById<LinearLayout>(R.id.itemOrderContLinearLayout)
                // A recycled row still holds the previous item's address views, so they are
                // removed before new ones are added.
                addressesLinearLayout.removeAllViews()
                val points = order.route
                // The loop starts at 1 because the first route point goes to a separate text view
                // below; a blank address shows the point_to_maps string instead.
                for (i in 1 until points.size) {
                    val pointView = LayoutInflater
                        .from(addressesLinearLayout.context)
                        .inflate(R.layout.item_orders_addresses, addressesLinearLayout, false)

                    with(pointView) {
                        val addressTextView = findViewById<TextView>(R.id.addressListTextView)
                        addressTextView.text = if (points[i].address.isBlank()) {
                            addressTextView.context.getString(R.string.point_to_maps)
                        } else {
                            points[i].address
                        }
                        addressesLinearLayout.addView(this)
                    }
                }

                if (order.route.isNotEmpty()) findViewById<TextView>(R.id.itemOrdersOneAddressTextView).text =
                    order.route.first().address

                val orderTime = order.orderTime
                // The time is shown only for CREATE or RESERVED orders that have an order time,
                // and each part returned by formatTime goes on its own line.
                if ((order.stateId == OrderState.CREATE.stateId || order.stateId == OrderState.RESERVED.stateId)
                    && orderTime != null
                ) {
                    findViewById<TextView>(R.id.itemTimeTextView).apply {
                        show()
                        text = orderTime.formatTime(context).toList().joinToString(
                            "\n"
                        )
                    }
                } else findViewById<TextView>(R.id.itemTimeTextView).hide()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached to the parent here, because RecyclerView attaches it itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_short_order_info, parent, false)

        return OrderViewHolder(view)
    }

    /**
     * The holder keeps no view references, so every bind looks its views up by id.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
