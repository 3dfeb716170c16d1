/*
 * Fills a RecyclerView with bonus transactions. updateItems replaces the whole list and rebinds
 * every row, and onBindViewHolder fills one row's title, date and signed, coloured amount from the
 * item at that position.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.network.LoyaltyTransaction
import com.gartebex.util.ViewUtils
import java.math.BigDecimal

/** Bonus transactions, received in green and spent in red. */
class BonusHistoryTransactionAdapter : RecyclerView.Adapter<BonusHistoryTransactionAdapter.TransactionViewHolder>() {

    /**
     * The adapter's own list, so later changes to the list passed in do not reach it.
     */
    private val items = ArrayList<LoyaltyTransaction>()

    fun updateItems(transactions: List<LoyaltyTransaction>) {
        items.clear()
        items.addAll(transactions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bonus_history_transaction, parent, false))

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = items[position]
        // A missing title is shown as empty text rather than leaving a recycled row's old title.
        holder.titleTextView.text = transaction.title ?: ""
        holder.dateTextView.text = transaction.date
        // Zero counts as received, so a zero amount gets a plus sign and the received colour;
        // negative amounts get no added prefix.
        val received = transaction.amount >= BigDecimal.ZERO
        holder.amountTextView.text = (if (received) "+" else "") + ViewUtils.formatAmount(transaction.amount)
        holder.amountTextView.setTextColor(ContextCompat.getColor(holder.itemView.context,
            if (received) R.color.colorBonusReceived else R.color.colorSpendBonus))
    }

    override fun getItemCount(): Int = items.size

    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.itemBonusTransactionTitleTextView)
        val dateTextView: TextView = view.findViewById(R.id.itemBonusTransactionDateTextView)
        val amountTextView: TextView = view.findViewById(R.id.itemBonusTransactionAmountTextView)
    }
}
