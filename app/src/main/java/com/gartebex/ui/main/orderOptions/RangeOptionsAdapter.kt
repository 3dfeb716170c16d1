/*
 * Shows a list of order options as rows, each with a name, a formatted value, a unit sign and a
 * switch. Every switch change is reported through onOptionChecked with the option id. The sign
 * given at construction is shown for every option whose value type is not percent.
 */
package com.gartebex.ui.main.orderOptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.OrderOption
import com.gartebex.util.onClick
import kotlinx.android.synthetic.main.view_raw_options.view.*
import java.math.BigDecimal
import java.math.RoundingMode

class RangeOptionsAdapter(
    private var options: List<OrderOption>,
    private val sign: String,
    private val onOptionChecked: (Long, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = options.size
    override fun getItemId(position: Int): Long = options[position].id
    /**
     * Each position is its own view type, so a holder is never reused for a different row.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_raw_options, parent, false)
        return OptionViewHolder(view, sign, onOptionChecked)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemPos = (holder as OptionViewHolder)
        val item = options[position]
        itemPos.bind(item)
    }


    class OptionViewHolder(
        itemView: View,
        private val sign: String,
        private val onOptionChecked: (Long, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(option: OrderOption) {
            val name = option.name
            val valueType = option.valueType
            // Whole values are shown without decimals, others with two
            val mod = option.value - option.value.toInt()
            // For a value of 5.0 the remainder is 0, the scale is 0 and the text is "5". For 2.5
            // the scale is 2 and the text is "2.50".
            val scale = if (mod == 0f) 0 else 2
            val bd = BigDecimal(option.value.toDouble())
            val valueToString = bd.setScale(scale, RoundingMode.HALF_UP).toString()
            with(itemView) {
                nameOptionTextView.text = name
                valueCostOptionTextView.text = valueToString
                signOptionTextView.text = if (valueType == "percent") "%" else sign
                switcherOptionDefSwitch.isChecked = option.isChecked
                // Tapping anywhere on the row toggles the switch, which in turn fires the checked
                // listener set below.
                onClick { switcherOptionDefSwitch.toggle() }
                // The listener is attached after isChecked is set, so the initial state on a fresh
                // holder is not reported as a user change.
                switcherOptionDefSwitch.setOnCheckedChangeListener { _, isChecked ->
                    onOptionChecked(option.id, isChecked)
                }
            }
        }
    }
}
