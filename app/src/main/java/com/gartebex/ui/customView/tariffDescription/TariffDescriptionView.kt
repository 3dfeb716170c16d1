/*
 * Keeps a list of tariffs and a current position, and redraws the name, description, price and
 * arrival texts whenever either of them, the currency or the estimations change. setTariffs clamps
 * the position and shows the sheet. The previous and next arrows go through moveTo, which ignores
 * moves past either end and reports the new position to the selection listener. Choose reports the
 * shown tariff's id and position before hiding; close only hides.
 */
package com.gartebex.ui.customView.tariffDescription

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.models.ui.ServiceOption
import com.gartebex.util.ViewUtils
import java.math.BigDecimal

/**
 * Sheet over the order form describing one tariff at a time: name, description, estimated price
 * and arrival. Previous/next move between the tariffs, "choose" takes the one shown.
 */
class TariffDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var tariffs: List<ServiceOption> = emptyList()
    /**
     * Index into tariffs; setTariffs keeps it within 0..size-1, or 0 for an empty list.
     */
    private var position = 0
    private var currency = ""
    private var choiceListener: ((Long, Int) -> Unit)? = null
    private var selectionListener: ((Int) -> Unit)? = null

    /**
     * Estimates keyed by tariff id; assigning a new map redraws the shown tariff at once.
     */
    var estimations: Map<Long, EstimateOrder> = emptyMap()
        set(value) {
            field = value
            showTariff()
        }

    init {
        inflate(context, R.layout.view_tariff_description, this)
        // Stays hidden until setTariffs gets a non-empty list.
        visibility = View.GONE
        findViewById<View>(R.id.tariffDescriptionPreviousImageView).setOnClickListener { moveTo(position - 1) }
        findViewById<View>(R.id.tariffDescriptionNextImageView).setOnClickListener { moveTo(position + 1) }
        findViewById<View>(R.id.tariffDescriptionCloseImageView).setOnClickListener { collapseSheet() }
        findViewById<View>(R.id.tariffDescriptionChooseTextView).setOnClickListener {
            // getOrNull means that with no tariffs a tap only collapses the sheet and reports
            // nothing.
            tariffs.getOrNull(position)?.let { choiceListener?.invoke(it.id, position) }
            collapseSheet()
        }
    }

    fun setChoiceListener(listener: (Long, Int) -> Unit) {
        choiceListener = listener
    }

    fun setSelectionListener(listener: (Int) -> Unit) {
        selectionListener = listener
    }

    fun setCurrency(currencySign: String) {
        currency = currencySign
        showTariff()
    }

    /** Opens the sheet on the tariff at the given position. */
    fun setTariffs(tariffs: List<ServiceOption>, selectedPosition: Int) {
        this.tariffs = tariffs
        // Example: selectedPosition 7 with 3 tariffs gives 2, and -1 gives 0; an empty list makes
        // the upper bound -1, coerced to 0, so the position is 0.
        position = selectedPosition.coerceIn(0, (tariffs.size - 1).coerceAtLeast(0))
        showTariff()
        // An empty list leaves visibility unchanged, and showTariff draws nothing, so the texts
        // already shown remain.
        if (tariffs.isNotEmpty()) visibility = View.VISIBLE
    }

    fun collapseSheet() {
        visibility = View.GONE
    }

    private fun moveTo(newPosition: Int) {
        // On the first tariff, previous does nothing and the listener is not called; likewise next
        // on the last.
        if (newPosition !in tariffs.indices) return
        position = newPosition
        showTariff()
        selectionListener?.invoke(position)
    }

    private fun showTariff() {
        // Nothing is redrawn while the position has no tariff, as with an empty list.
        val tariff = tariffs.getOrNull(position) ?: return
        val estimate = estimations[tariff.id]
        findViewById<TextView>(R.id.tariffDescriptionNameTextView).text = tariff.name
        findViewById<TextView>(R.id.tariffDescriptionTextView).text = tariff.description ?: ""
        // A missing estimate or cost gives an empty text; otherwise the amount formatted by
        // ViewUtils.formatAmount, a space and the currency sign.
        findViewById<TextView>(R.id.tariffDescriptionPriceTextView).text =
            estimate?.cost?.let { "${ViewUtils.formatAmount(BigDecimal(it))} $currency" } ?: ""
        findViewById<TextView>(R.id.tariffDescriptionArrivalTextView).text =
            estimate?.arrivalTime?.let { context.getString(R.string.tariff_arrival_minutes, it) } ?: ""
    }
}
