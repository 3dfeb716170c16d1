/*
 * Lists geocoding results, with an optional first row that starts a search on the map. Row
 * positions are shifted by headerCount, so position 0 is that row when it is enabled and the
 * addresses start at headerCount. setAddresses replaces the whole list together with one icon that
 * is used for every address row.
 */
package com.gartebex.ui.main.geocodingScreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientAddress

/** Address rows, optionally headed by a "search on the map" row. */
class GeocodingAdapter(
    private val needSearchOnMapItem: Boolean,
    private val searchOnMapClick: () -> Unit,
    private val addressSelected: (ClientAddress) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var addresses: List<ClientAddress> = emptyList()
    private var iconRes: Int? = null
    /**
     * Always 0 or 1, and fixed for the adapter's life because needSearchOnMapItem is a constructor
     * value.
     */
    private val headerCount get() = if (needSearchOnMapItem) 1 else 0

    fun setAddresses(addresses: List<ClientAddress>, iconRes: Int? = null) {
        this.addresses = addresses
        this.iconRes = iconRes
        // Rebinds every row, because no per-item difference is worked out.
        notifyDataSetChanged()
    }

    /**
     * For example, three addresses with the header give four rows, and an empty list still shows
     * the header on its own.
     */
    override fun getItemCount(): Int = addresses.size + headerCount

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) TYPE_SEARCH_ON_MAP else TYPE_ADDRESS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SEARCH_ON_MAP) {
            SearchOnMapHolder(inflater.inflate(R.layout.item_geocoding_search_on_map, parent, false))
        } else {
            AddressHolder(inflater.inflate(R.layout.item_geocoding_address, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header row binds no data, only its click.
        if (holder is SearchOnMapHolder) {
            holder.itemView.setOnClickListener { searchOnMapClick() }
            return
        }
        holder as AddressHolder
        // Undoes the header offset: with the header shown, position 1 reads addresses[0].
        val address = addresses[position - headerCount]
        holder.title.text = address.address.name
        holder.subtitle.text = address.address.description
        // An empty description hides the subtitle with GONE, so it takes no space.
        holder.subtitle.visibility = if (address.address.description.isEmpty()) View.GONE else View.VISIBLE
        // Copied to a local so the null check smart-casts it; a null iconRes hides the icon on
        // every address row.
        val icon = iconRes
        if (icon == null) {
            holder.icon.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE
            holder.icon.setImageResource(icon)
        }
        holder.itemView.setOnClickListener { addressSelected(address) }
    }

    private class SearchOnMapHolder(view: View) : RecyclerView.ViewHolder(view)

    private class AddressHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.itemGeocodingIconImageView)
        val title: TextView = view.findViewById(R.id.itemGeocodingTitleTextView)
        val subtitle: TextView = view.findViewById(R.id.itemGeocodingSubtitleTextView)
    }

    companion object {
        private const val TYPE_SEARCH_ON_MAP = 0
        private const val TYPE_ADDRESS = 1
    }
}
