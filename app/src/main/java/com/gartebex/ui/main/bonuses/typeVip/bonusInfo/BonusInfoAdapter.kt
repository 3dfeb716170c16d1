/*
 * Supplies a horizontal list with exactly three fixed pages, each inflated from its own layout.
 * getItemViewType maps the position to a view type, and onCreateViewHolder maps that type to a
 * layout, so position 2 gives type 2 and then the page three layout. onBindViewHolder binds
 * nothing, so each page shows only what its layout holds.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R

class BonusInfoAdapter : RecyclerView.Adapter<BonusInfoAdapter.BonusInfoViewHolder>() {
    override fun onBindViewHolder(holder: BonusInfoViewHolder, position: Int) {}

    /**
     * Any type other than 0 or 1 falls to the third layout. attachToRoot is false because
     * RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusInfoViewHolder {
        val layout: Int = when (viewType) {
            0 -> R.layout.item_bonus_info_page_one
            1 -> R.layout.item_bonus_info_page_two
            else -> R.layout.item_bonus_info_page_three
        }
        return BonusInfoViewHolder(LayoutInflater.from(parent.context).inflate(
                layout,
                parent,
                false
        ))
    }

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * Positions 0 and 1 keep their own number, and every later position becomes type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    class BonusInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
