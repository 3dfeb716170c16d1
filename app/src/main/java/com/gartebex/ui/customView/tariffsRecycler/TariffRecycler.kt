/*
 * setTariffs drops old estimates, attaches this list to the presenter and asks it to load
 * estimates for the new ids; the presenter answers through showEstimations, which rebinds the
 * cards. A tap on an unselected card selects and scrolls to it, and a tap on the selected card
 * with an estimate reports that estimate. When scrolling stops, the first fully visible index goes
 * to the position listener. Leaving the window detaches from the presenter.
 */
package com.gartebex.ui.customView.tariffsRecycler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.EstimationModel
import com.gartebex.models.ui.ServiceOption
import com.gartebex.util.ViewUtils
import java.math.BigDecimal

/** Horizontal list of tariff cards with their estimated price. */
class TariffRecycler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var presenter: TariffPresenter? = null
    private var selectionListener: TariffSelectionListener? = null
    private var positionListener: TariffPositionListener? = null
    private var tariffs: List<ServiceOption> = emptyList()
    private var estimation: EstimationModel? = null
    private var currencySign = ""
    private var priceFromText = ""
    private val tariffLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    private val tariffAdapter = TariffAdapter()

    /** Index of the selected card, -1 for none. */
    var selectedPosition: Int = -1
        set(value) {
            field = value
            // Any change rebinds all cards, so both the old and the new card update isSelected.
            tariffAdapter.notifyDataSetChanged()
        }

    init {
        setLayoutManager(tariffLayoutManager)
        adapter = tariffAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val index = tariffLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // NO_POSITION means no card is fully visible; then nothing is reported.
                    if (index != NO_POSITION) positionListener?.onTariffIndexChanged(index)
                }
            }
        })
    }

    fun setPresenter(presenter: TariffPresenter) {
        this.presenter = presenter
    }

    fun setSelectionListener(listener: TariffSelectionListener) {
        selectionListener = listener
    }

    fun setPositionListener(listener: TariffPositionListener) {
        positionListener = listener
    }

    fun setCurrencyLabel(currencySign: String, priceFromText: String) {
        this.currencySign = currencySign
        this.priceFromText = priceFromText
        tariffAdapter.notifyDataSetChanged()
    }

    fun setTariffs(tariffs: List<ServiceOption>) {
        this.tariffs = tariffs
        estimation = null
        tariffAdapter.notifyDataSetChanged()
        // The presenter must be set before this call, or no estimations load and prices stay
        // empty.
        presenter?.attachView(this)
        presenter?.loadEstimations(tariffs.map { it.id })
    }

    fun showEstimations(estimation: EstimationModel?) {
        this.estimation = estimation
        tariffAdapter.notifyDataSetChanged()
        // A null estimation, sent on load failure, only clears prices; the listener hears only
        // about successful loads.
        estimation?.let { selectionListener?.showTariffEstimates(it.estimates) }
    }

    fun clearSelection() {
        selectedPosition = -1
    }

    fun scrollToTariff(position: Int) {
        // Out-of-range positions are ignored.
        if (position in tariffs.indices) smoothScrollToPosition(position)
    }

    fun selectPosition(position: Int) {
        if (position !in tariffs.indices) return
        selectedPosition = position
        scrollToTariff(position)
    }

    override fun onDetachedFromWindow() {
        presenter?.detachView(this)
        super.onDetachedFromWindow()
    }

    private fun onTariffClick(position: Int) {
        val tariff = tariffs[position]
        val estimate = estimation?.estimates?.get(tariff.id)
        // Example: card 2 is selected and has an estimate, so tapping it calls onEstimateSelected.
        // Tapping card 2 before its estimate arrives, or tapping card 1, selects that card,
        // scrolls to it and calls onTariffSelected.
        if (position == selectedPosition && estimate != null) {
            selectionListener?.onEstimateSelected(tariff, estimate, estimation?.route ?: emptyList(), estimate.cost)
        } else {
            selectPosition(position)
            selectionListener?.onTariffSelected(tariff.id)
        }
    }

    private inner class TariffAdapter : Adapter<TariffViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder =
            TariffViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tariff, parent, false))

        override fun getItemCount(): Int = tariffs.size

        override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
            val tariff = tariffs[position]
            val cost = estimation?.estimates?.get(tariff.id)?.cost
            holder.name.text = tariff.name
            // Example: priceFromText "from", formatted amount A and sign S give "from A S"; trim
            // drops the leading space when priceFromText is empty.
            holder.price.text = cost?.let { "$priceFromText ${ViewUtils.formatAmount(BigDecimal(it))} $currencySign".trim() } ?: ""
            holder.itemView.isSelected = position == selectedPosition
            // adapterPosition is read at click time rather than captured at bind time, so it
            // follows later moves of the holder.
            holder.itemView.setOnClickListener { onTariffClick(holder.adapterPosition) }
        }
    }

    private class TariffViewHolder(view: View) : ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.itemTariffNameTextView)
        val price: TextView = view.findViewById(R.id.itemTariffPriceTextView)
    }
}
