/*
 * Shows one row per payment method, all using one layout. The mark's place lives only in
 * selectedPosition. updateItem changes it and has RecyclerView rebind just the old and new rows,
 * and onBindViewHolder then redraws the mark from that field.
 */
package com.gartebex.ui.main.paymentMethods.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.AppModels.PaymentMethod

/** Payment method rows; updateItem moves the mark of the one in use. */
class PaymentSelectionAdapter(
    private val paymentMethodList: List<PaymentMethod>,
    private val onPaymentMethodClick: (PaymentMethod) -> Unit
) : RecyclerView.Adapter<PaymentSelectionAdapter.PaymentMethodViewHolder>() {

    /**
     * Holds NO_POSITION until the first updateItem, so at first no row is marked.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun updateItem(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // This is skipped on the first call, when no row was marked. Moving from 1 to 3, for
        // example, rebinds rows 1 and 3.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder =
        PaymentMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false))

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val paymentMethod = paymentMethodList[position]
        holder.iconImageView.setImageResource(paymentMethod.iconRes)
        holder.titleTextView.text = paymentMethod.title
        val additionalTitle = paymentMethod.additionalTitle
        // Null and empty both hide the subtitle; text is written only when the subtitle will be
        // visible.
        if (additionalTitle.isNullOrEmpty()) {
            holder.additionalTitleTextView.visibility = View.GONE
        } else {
            holder.additionalTitleTextView.visibility = View.VISIBLE
            holder.additionalTitleTextView.text = additionalTitle
        }
        // INVISIBLE keeps the mark's space, so rows line up whether they are marked or not.
        holder.selectedImageView.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
        // The listener is set again on each bind, so a recycled row reports the method it now
        // shows.
        holder.itemView.setOnClickListener { onPaymentMethodClick(paymentMethod) }
    }

    override fun getItemCount(): Int = paymentMethodList.size

    class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImageView: ImageView = view.findViewById(R.id.itemPaymentMethodIconImageView)
        val titleTextView: TextView = view.findViewById(R.id.itemPaymentMethodTitleTextView)
        val additionalTitleTextView: TextView = view.findViewById(R.id.itemPaymentMethodAdditionalTitleTextView)
        val selectedImageView: ImageView = view.findViewById(R.id.itemPaymentMethodSelectedImageView)
    }
}
