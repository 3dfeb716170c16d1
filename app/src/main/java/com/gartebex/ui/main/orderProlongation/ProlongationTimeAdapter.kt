/*
 * Lists one item per ProlongationOption as a horizontal picker of minute values and tracks a
 * single selected duration. Selection lives in two places: selectedStates records which position
 * is selected, while highlightView restyles item views, with previousSelectedView pointing at the
 * view currently styled. A first tap on an item selects, highlights and scrolls to it; a second
 * tap on the already highlighted item reports its minutes through
 * prolongationTimeSelectedListener. Because views are recycled, bind reconciles each view's
 * highlight with selectedStates.
 */
package com.gartebex.ui.main.orderProlongation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.ProlongationOption
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.onClick

class ProlongationTimeAdapter(
    private val prolongationTimeSelectedListener: (Int) -> Unit,
    private val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedView: View? = null
    private var previousSelectedView: View? = null
    private var defaultSelectionApplied = false

    private val snapHelper = LinearSnapHelper()
    /**
     * Holds exactly one true entry, starting at index 0, so updateSelectedState can find the
     * previous selection with indexOf(true).
     */
    private val selectedStates = MutableList(ProlongationOption.values().size) { false }

    init {
        if (selectedStates.size > 0) {
            selectedStates[0] = true
        }
    }

    inner class ProlongationTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(time: Int, position: Int, callback: (Int) -> Unit) {
            val timeString = "$time ${itemView.context.getString(R.string.minutes_reduced)}"
            itemView.findViewById<TextView>(R.id.prolongationDurationTextView).text = timeString

            // On the very first bind of position 0 the default duration is selected; since it
            // isn't highlighted yet, this only highlights and scrolls, without prolonging.
            if (position == 0 && !defaultSelectionApplied) {
                selectDuration(time, position, itemView)
                defaultSelectionApplied = true
            }
            // A recycled view is highlighted only while it holds the selected duration.
            if (itemView == previousSelectedView && !selectedStates[position]) highlightView(null)
            else if (itemView != previousSelectedView && selectedStates[position]) highlightView(itemView)

            val container = itemView.findViewById<FrameLayout>(R.id.prolongationDurationView)
            container.onClick { selectDuration(time, position, itemView) }
        }

        private fun selectDuration(time: Int, position: Int, itemView: View) {
            // The selection moves first; the isSelected check below still reads the highlight from
            // before this tap, because highlightView runs afterwards.
            updateSelectedState(position, selectedStates.indexOf(true))
            // A tap on the already highlighted duration confirms the prolongation
            if (itemView.findViewById<FrameLayout>(R.id.prolongationDurationView).isSelected) {
                prolongationTimeSelectedListener(time)
            }
            highlightView(itemView)
            onItemClickListener(position)
        }
    }

    private fun highlightView(view: View?) {
        selectedView = view
        // Tapping the already styled view changes nothing; otherwise the new view gets the primary
        // background and colours and the old one is reset to the plain look.
        if (previousSelectedView != selectedView) {
            selectedView?.let {
                it.findViewById<View>(R.id.prolongationDurationView).apply {
                    isSelected = true
                    setBackgroundResource(R.drawable.bg_f_prolongation_primary)
                }
                val labelTextView = it.findViewById<TextView>(R.id.prolongationDurationLabelTextView)
                labelTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorPrimary))
                val durationTextView = it.findViewById<TextView>(R.id.prolongationDurationTextView)
                durationTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorPrimary))
            }

            previousSelectedView?.let {
                it.findViewById<View>(R.id.prolongationDurationView).apply {
                    isSelected = false
                    setBackgroundResource(R.drawable.bg_f_prolongation)
                }
                val labelTextView = it.findViewById<TextView>(R.id.prolongationDurationLabelTextView)
                labelTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextDark))
                val durationTextView = it.findViewById<TextView>(R.id.prolongationDurationTextView)
                durationTextView.setTextColor(ContextCompat.getColor(it.context, R.color.colorTextDark))
            }

            // A null view resets the old one and leaves nothing highlighted.
            previousSelectedView = selectedView
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_prolongation_time, parent, false)
        return ProlongationTimeViewHolder(itemView)
    }

    /**
     * Example: moving from position 0 to 2 clears index 0 and sets index 2; selecting the same
     * position clears and then resets it, keeping one true entry.
     */
    private fun updateSelectedState(position: Int, previousPosition: Int) {
        selectedStates[previousPosition] = false
        selectedStates[position] = true
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each item shows its option's type value as minutes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProlongationTimeViewHolder).bind(
            ProlongationOption.values()[position].type,
            position,
            prolongationTimeSelectedListener
        )
    }

    override fun getItemCount() = ProlongationOption.values().size

    fun attachSnapHelper(recyclerView: RecyclerView?) {
        snapHelper.attachToRecyclerView(recyclerView)
    }
}
