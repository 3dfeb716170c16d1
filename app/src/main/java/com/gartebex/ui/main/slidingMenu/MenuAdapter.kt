/*
 * Binds a fixed list of MenuItem entries to RecyclerView rows. Each row shows the item's title,
 * and click handling is left to a MenuItemLinkClickListener built from the row view and that item.
 */
package com.gartebex.ui.main.slidingMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.MenuItem

/** The menu's link rows; a tap opens the link. */
class MenuAdapter(private val menuItems: List<MenuItem>) : RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder =
        MenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sliding_menu_link, parent, false))

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val menuItem = menuItems[position]
        holder.titleTextView.setText(menuItem.title)
        // A new listener is set on every bind because recycled rows must act on their current
        // item, not on the one they showed before.
        holder.itemView.setOnClickListener(MenuItemLinkClickListener(holder.itemView, menuItem))
    }

    override fun getItemCount(): Int = menuItems.size

    class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.itemSlidingMenuLinkTextView)
    }
}
