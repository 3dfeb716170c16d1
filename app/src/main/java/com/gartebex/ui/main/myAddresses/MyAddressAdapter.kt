/*
 * Recycler adapter that shows one row per favorite address and labels each row through a chain of
 * fallback names. It reports row clicks together with that row's address, and it can later remove
 * a row by id.
 */
package com.gartebex.ui.main.myAddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.util.ViewUtils

import kotlinx.android.synthetic.main.item_my_address_row.view.*

class MyAddressAdapter(
    private val myAddressList: List<FavoriteAddress>,
    private val clickListener: (FavoriteAddress) -> Unit
) : RecyclerView.Adapter<MyAddressAdapter.MyAddressViewHolder>() {

    class MyAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_address_row, parent, false)
        return MyAddressViewHolder(view)
    }

    override fun getItemCount() = myAddressList.size

    override fun onBindViewHolder(holder: MyAddressViewHolder, position: Int) {
        val address = myAddressList[position]
        holder.itemView.run {
            // The label prefers the saved name; if that is empty it uses the place name; if both
            // are empty it shows the point-to-maps text. Example: name "" and place "Main St"
            // gives "Main St".
            rowMyAddressNameTextView.text = if (address.name.isNotEmpty()) {
                address.name
            } else if (address.details.address.name.isEmpty()) {
                context.getString(R.string.point_to_maps)
            } else {
                address.details.address.name
            }
            ViewUtils.setOnClickListener(rowMyAddressContainerLinearLayout, ViewClickAdapter(clickListener, address))
        }
    }

    // Removes the first address with this id from the constructor's list in place, so that list
    // must be an ArrayList, then animates only that row out.
    fun removeAddressById(id: Long) {
        val index = myAddressList.indexOfFirst {
            it.id == id
        }
        (myAddressList as ArrayList<FavoriteAddress>).removeAt(index)
        notifyItemRemoved(index)
    }
}
