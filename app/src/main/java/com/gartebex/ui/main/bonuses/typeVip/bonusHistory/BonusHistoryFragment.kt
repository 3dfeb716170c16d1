/*
 * Shows one month of loyalty bonus history as a stacked bar chart of daily received and spent
 * bonuses, plus a scrolling list of transactions. The presenter pushes data in through
 * showTransactions, showResultDayStats and updateMonthArrows. Clicks on the arrows, info icon and
 * back button go back to the presenter. The chart and the recycler view are set up once in
 * onViewCreated, so these display methods rely on that having run first. Each showResultDayStats
 * call then rebuilds the chart data and its marker.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.model.GradientColor
import com.gartebex.Month
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.network.LoyaltyDayStat as ResultDayStat
import com.gartebex.model.network.LoyaltyTransaction as Transaction
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.customView.ChartMarkerView
import com.gartebex.util.centered
import com.gartebex.util.dpToPx
import com.gartebex.util.onClick

import kotlinx.android.synthetic.main.fragment_bonuses_typevip_tab_history.*

import moxy.presenter.InjectPresenter

/**
 * A simple [Fragment] subclass.
 */
class BonusHistoryFragment : BaseFragment(), BonusHistoryView, OnChartValueSelectedListener {
    @InjectPresenter
    lateinit var presenter: BonusHistoryPresenter
    companion object {
        /**
         * Kept in the companion object, so one flag is shared by all instances of this fragment.
         */
        var pendingRefresh = false
    }

    override val layoutResId: Int = R.layout.fragment_bonuses_typevip_tab_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        bonusHistoryInfoImageView.bringToFront()
        bonusHistoryInfoImageView.onClick {presenter.onInfoClicked() }

        bonusHistoryBarChart.apply {
            // Viewport offsets are left 0, top 120dp, right 8dp and bottom 0. The chart never
            // draws into that top band.
            val paddingTop = resources.dpToPx(120f)
            val paddingRight = resources.dpToPx(8f)
            setViewPortOffsets(0f, paddingTop, paddingRight, 0f)

            axisLeft.setEnabled(false)
            axisRight.setEnabled(false)

            xAxis.apply {
                this.axisMinimum = 0f
                // The x range is fixed at 0 to 31, so each bar sits at its day-of-month whatever
                // the month's length.
                this.axisMaximum = 31f
                this.mAxisRange = 31f
                this.setEnabled(false)
            }

            legend.setEnabled(false)
            description.setEnabled(false)

            this.setScaleEnabled(false)
            setNoDataText("")
            setDrawMarkers(true)

            setPinchZoom(false)
            setScaleYEnabled(false)
            setScaleXEnabled(false)

            this.setOnChartValueSelectedListener(this@BonusHistoryFragment)
        }

        bonusHistoryTransactionRecyclerView.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            this.adapter = BonusHistoryTransactionAdapter()
            this.addOnScrollListener(BonusHistoryScrollListener(this@BonusHistoryFragment))
        }

        bonusHistoryButtonNextMonth.onClick { presenter.onNextMonthClicked() }
        bonusHistoryButtonPreviousMonth.onClick { presenter.onPreviousMonthClicked() }
    }

    private fun initToolbar() {
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, { presenter.onBackClicked() })
        toolbarTitleTextView.apply {
            centered()
            setText(R.string.title_history_operations)
        }
    }

    /**
     * This cast only holds because onViewCreated installed a BonusHistoryTransactionAdapter.
     */
    override fun showTransactions(transactionList: ArrayList<Transaction>) {
        (bonusHistoryTransactionRecyclerView.adapter as BonusHistoryTransactionAdapter).updateItems(transactionList)
    }

    override fun showResultDayStats(resultDayStatList: ArrayList<ResultDayStat>) {

        // An empty list returns early, leaving the previous chart and month title on screen.
        if (resultDayStatList.isEmpty()) {
            return
        }

        // The year and month in the title come from the first entry only.
        val year = resultDayStatList.first().year
        // the month is the "MM" part of a "yyyy-MM-..." date
        val date = resultDayStatList.first().date
        // Cutting from index 7 to the end and then the first 5 characters leaves indices 5–6. A
        // "yyyy-MM-dd" value gives "MM", such as "07". A date shorter than 7 characters makes
        // removeRange throw.
        val monthNumber = date.removeRange(7, date.length).removeRange(0, 5)
        // Any code outside "01"–"12" falls back to UNDEFINE's string resource.
        val month = when (monthNumber) {
            "01" -> Month.JANUARY
            "02" -> Month.FEBRUARY
            "03" -> Month.MARCH
            "04" -> Month.APRIL
            "05" -> Month.MAY
            "06" -> Month.JUNE
            "07" -> Month.JULY
            "08" -> Month.AUGUST
            "09" -> Month.SEPTEMBER
            "10" -> Month.OCTOBER
            "11" -> Month.NOVEMBER
            "12" -> Month.DECEMBER
            else -> Month.UNDEFINE
        }.monthStringResource

        bonusHistoryTextViewMonth.text = "${resources.getString(month)} $year"

        var highestValue = 0f
        val values = ArrayList<BarEntry>()
        resultDayStatList.forEach {
            // Received is accrued plus extra; spent is negated below so it stacks under zero. For
            // example, accrued 10, extra 5 and spent 4 give the values [15, -4].
            val receivedBonus = it.accruedBonus.add(it.extraBonus).toFloat()
            val usedBonus = it.spentBonus.toFloat()

            // This tracks the largest of all received and spent values. For example, days (15, 4)
            // then (3, 20) raise it to 15 and then to 20.
            if (highestValue < receivedBonus || highestValue < usedBonus) {
                highestValue = if (receivedBonus > usedBonus) receivedBonus else usedBonus
            }

            // Each entry carries the day's stat object as its data.
            values.add(BarEntry(it.day, floatArrayOf(receivedBonus, -usedBonus), it))
        }

        bonusHistoryBarChart.apply {
            // The axes are symmetric at ±highestValue, so zero stays in the vertical middle. If
            // every value is 0, the minimum and maximum are both 0.
            axisLeft.axisMinimum = - highestValue
            axisLeft.axisMaximum = highestValue
            axisRight.axisMinimum = - highestValue
            axisRight.axisMaximum = highestValue
        }

        val chartColorBgValue = GradientColor(
            resources.getColor(R.color.colorBonusBalanceWhite),
            resources.getColor(R.color.colorBonusBalanceYellow)
        )

        val chartColorBgUsed = GradientColor(
            resources.getColor(R.color.colorSpendBonus),
            resources.getColor(R.color.colorBonusBalanceWhite)
        )

        val set = BarDataSet(values, "History").apply {
            setDrawValues(false)
            // The gradients are listed in stack order: received first, spent second.
            setGradientColors(listOf(chartColorBgValue, chartColorBgUsed))
        }

        val barData = BarData(set)

        bonusHistoryBarChart.apply {
            // clear() drops the old data before the new BarData is set.
            clear()
            this.data = barData
            animateXY(500, 500)

            // A new marker is created on each call, but only while the chart has a context.
            if (context != null) {
                val mv = ChartMarkerView(context, R.layout.view_chart_popup)
                marker = mv
                invalidate()
            }
        }
    }

    /**
     * Only the icons change; the click listeners stay attached and still call the presenter.
     */
    override fun updateMonthArrows(disablePrevious: Boolean, disableNext: Boolean) {
        if (disablePrevious){
            bonusHistoryButtonPreviousMonth.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_bonus_history_back_disabled))
        } else {
            bonusHistoryButtonPreviousMonth.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_bonus_history_back_enabled))
        }
        if (disableNext) {
            bonusHistoryButtonNextMonth.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_bonus_history_forward_disabled))
        } else {
            bonusHistoryButtonNextMonth.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_bonus_history_forward_enable))
        }
    }

    override fun onNothingSelected() {
        // Passing false clears the highlight without calling the selection listener back.
        bonusHistoryBarChart.highlightValue(null, false)
    }

    override fun onValueSelected(entry: Entry?, h: Highlight?) {
        // The marker set in showResultDayStats is refreshed with the tapped entry and its
        // highlight.
        bonusHistoryBarChart.marker.refreshContent(entry, h)
    }
}
