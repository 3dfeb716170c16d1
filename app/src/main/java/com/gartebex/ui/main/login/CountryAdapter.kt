/*
 * Binds a list of Country items to rows showing a flag, the upper-cased country code and the dial
 * code. Each row reports its country to onCountryClick when tapped. Flags are looked up in
 * CountryFlags by the lower-cased code, and a row whose country has no flag keeps an empty slot.
 */
package com.gartebex.ui.main.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.CountryFlags
import com.gartebex.model.network.Country
import java.util.Locale

/** Rows of the country dialog: flag, code, dial code. */
class CountryAdapter(
    private val countryList: List<Country>,
    private val onCountryClick: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder =
        CountryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false))

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countryList[position]
        val flagRes = CountryFlags.flagResFor(country.code.toLowerCase(Locale.ROOT))
        if (flagRes != null) {
            holder.flagImageView.setImageResource(flagRes)
            holder.flagImageView.visibility = View.VISIBLE
        } else {
            holder.flagImageView.visibility = View.INVISIBLE
        }
        holder.nameTextView.text = country.code.toUpperCase(Locale.ROOT)
        // For example, a dialCode of 998 is shown as "+998".
        holder.dialCodeTextView.text = "+${country.dialCode}"
        // The listener is replaced on every bind, so a recycled row reports the country it shows
        // now and not the one it was first bound to.
        holder.itemView.setOnClickListener { onCountryClick(country) }
    }

    override fun getItemCount(): Int = countryList.size

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flagImageView: ImageView = view.findViewById(R.id.itemCountryFlagImageView)
        val nameTextView: TextView = view.findViewById(R.id.itemCountryNameTextView)
        val dialCodeTextView: TextView = view.findViewById(R.id.itemCountryDialCodeTextView)
    }
}
