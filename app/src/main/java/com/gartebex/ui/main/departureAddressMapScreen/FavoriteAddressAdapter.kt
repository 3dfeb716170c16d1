/*
 * Shows a fixed list of favorite addresses as RecyclerView rows, each with the saved name above
 * the address text, and reports a tapped row through the callback given at construction.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.FavoriteAddress

/** Saved addresses under the pickup map; */
class FavoriteAddressAdapter(
    private val addresses: List<FavoriteAddress>,
    private val onAddressClick: (FavoriteAddress) -> Unit
) : RecyclerView.Adapter<FavoriteAddressAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favorite_address, parent, false))

    /**
     * The list is taken once in the constructor, so different addresses need a new adapter; an
     * empty list gives no rows.
     */
    override fun getItemCount(): Int = addresses.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addresses[position]
        holder.name.text = address.name
        holder.address.text = address.details.address.name
        // The click closure holds the address bound in this pass, so a recycled row reports its
        // current item.
        holder.itemView.setOnClickListener { onAddressClick(address) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.itemFavoriteAddressNameTextView)
        val address: TextView = view.findViewById(R.id.itemFavoriteAddressTextView)
    }
}
