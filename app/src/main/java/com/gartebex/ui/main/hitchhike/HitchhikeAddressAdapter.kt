/*
 * Binds address items to rows that show the name and parent name, and sends a tapped row's item to
 * the click callback. The list is public and mutable: the owner adds or clears items and must make
 * the matching notify calls itself.
 */
package com.gartebex.ui.main.hitchhike

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.AddressItem

class HitchhikeAddressAdapter(
    val addresses: ArrayList<AddressItem>,
    private val onAddressClicked: (AddressItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder.
        val viewHolder = holder as AddressViewHolder
        val address = addresses[position]

        viewHolder.itemView.apply {
            this.findViewById<TextView>(R.id.itemHitchhikeAddressTextView).text = address.name
            this.findViewById<TextView>(R.id.itemHitchhikeAddressParentTextView).text = address.parentName
            // The listener is set again at each bind, so a recycled row reports the item it now
            // shows.
            this.findViewById<ConstraintLayout>(R.id.itemHitchhikeAddress).setOnClickListener {
                onAddressClicked(address)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hitchhike_address, parent, false)
        return AddressViewHolder(view)
    }


    inner class AddressViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {


    }

}
