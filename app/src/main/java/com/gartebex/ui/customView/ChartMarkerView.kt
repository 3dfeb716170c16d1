/*
 * Fills the bonus chart's popup from the LoyaltyDayStat attached to the tapped entry and places
 * the popup centred above the touch point; a popup 200 wide and 80 high gets the offset (-100,
 * -80).
 */
package com.gartebex.ui.customView

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.util.ViewUtils

/** Popup over a tapped bar of the bonus chart. */
class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    /**
     * These views already exist because MarkerView inflates layoutResource in its constructor,
     * which runs before these initializers.
     */
    private val dateTextView: TextView = findViewById(R.id.viewChartPopupDateTextView)
    private val receivedTextView: TextView = findViewById(R.id.viewChartPopupReceivedTextView)
    private val spentTextView: TextView = findViewById(R.id.viewChartPopupSpentTextView)

    /**
     * Entries without LoyaltyDayStat data leave the previous texts in place.
     */
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        (e?.data as? LoyaltyDayStat)?.let { dayStat ->
            dateTextView.text = dayStat.date
            // Received is accrued plus extra bonus: 10 and 2.5 give "+" followed by
            // formatAmount(12.5).
            receivedTextView.text = "+" + ViewUtils.formatAmount(dayStat.accruedBonus.add(dayStat.extraBonus))
            spentTextView.text = "-" + ViewUtils.formatAmount(dayStat.spentBonus)
        }
        // Called after the texts are set so the popup is measured with the new content.
        super.refreshContent(e, highlight)
    }

    /** Centred above the bar. */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())
}
