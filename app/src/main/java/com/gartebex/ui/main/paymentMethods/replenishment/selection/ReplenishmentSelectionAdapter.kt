/*
 * Row kind comes from position alone: with 3 methods, positions 0 to 2 use the method layout and
 * position 3 uses the add layout. The mark lives only in selectedPosition. selectItem changes it
 * and has just the old and new rows rebound, and onBindViewHolder then draws the mark from that
 * field.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.AppModels.PaymentMethod

/** The cards to pay the debt from, with the chosen one marked, and a last row to add a card. */
class ReplenishmentSelectionAdapter(
    private val paymentMethodList: List<PaymentMethod>,
    private val onPaymentMethodClick: (PaymentMethod) -> Unit,
    private val onAddMethodClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as NO_POSITION, so no row shows the mark until selectItem is first called.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun selectItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // The old row is rebound to clear its mark. This is skipped on the first call, when no row
        // was marked; moving from 0 to 2, for example, rebinds rows 0 and 2.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    /**
     * With 2 methods, positions 0 and 1 give TYPE_METHOD and position 2 gives TYPE_ADD.
     */
    override fun getItemViewType(position: Int): Int = if (position < paymentMethodList.size) TYPE_METHOD else TYPE_ADD

    /**
     * The count is one more than the number of methods, so an empty list still shows the add row.
     */
    override fun getItemCount(): Int = paymentMethodList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_METHOD) {
            MethodViewHolder(inflater.inflate(R.layout.item_payment_method, parent, false))
        } else {
            AddViewHolder(inflater.inflate(R.layout.item_replenishment_add_method, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MethodViewHolder) {
            // Only method rows reach here, so position is always below paymentMethodList.size.
            val paymentMethod = paymentMethodList[position]
            holder.iconImageView.setImageResource(paymentMethod.iconRes)
            holder.titleTextView.text = paymentMethod.title
            val additionalTitle = paymentMethod.additionalTitle
            // Null and empty both hide the subtitle. The text is still assigned, so a recycled row
            // never keeps an older subtitle.
            holder.additionalTitleTextView.visibility = if (additionalTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.additionalTitleTextView.text = additionalTitle
            // INVISIBLE rather than GONE keeps the mark's space, so marked and unmarked rows line
            // up.
            holder.selectedImageView.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
            // The click passes the method object, not its position, so the receiver has to find
            // the index itself.
            holder.itemView.setOnClickListener { onPaymentMethodClick(paymentMethod) }
        } else {
            holder.itemView.setOnClickListener { onAddMethodClick() }
        }
    }

    class MethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImageView: ImageView = view.findViewById(R.id.itemPaymentMethodIconImageView)
        val titleTextView: TextView = view.findViewById(R.id.itemPaymentMethodTitleTextView)
        val additionalTitleTextView: TextView = view.findViewById(R.id.itemPaymentMethodAdditionalTitleTextView)
        val selectedImageView: ImageView = view.findViewById(R.id.itemPaymentMethodSelectedImageView)
    }

    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * These view type ids are returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_METHOD = 0
        private const val TYPE_ADD = 1
    }
}
