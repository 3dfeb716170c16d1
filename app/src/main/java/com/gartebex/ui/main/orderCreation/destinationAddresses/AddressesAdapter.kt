/*
 * RecyclerView adapter for destination addresses that supports drag reordering and per-row
 * removal, and reports each change to an AdapterCallback. Moves and removals cast the stored List
 * to MutableList, so the list passed to setAddresses has to allow in-place changes; the fragment
 * passes a mutable copy. Each row binds a selection click, a remove icon and a drag handle with a
 * DragTouchListener over this adapter and its holder. The two flag setters only change values read
 * at bind time, so they take effect on rows bound afterwards.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.Address2
import com.gartebex.ui.main.orderCreation.destinationAddresses.touch.AddressAdapter
import com.gartebex.util.ViewUtils

class AddressesAdapter(private val callback: AdapterCallback) :
    RecyclerView.Adapter<AddressesAdapter.AddressViewHolder>(), AddressAdapter {

    /**
     * When false, the sole remaining address can't be removed and its remove icon is hidden.
     */
    private var removeAllowed = false
    private var useDetailedName = false
    private var addresses: List<Address2> = ArrayList()

    init {
        setHasStableIds(true)
    }

    /**
     * Swaps the two entries rather than shifting the range between them. For example, from 0 to 2
     * on [A, B, C] gives [C, B, A]. The callback receives the same pair of indices.
     */
    override fun onItemMove(from: Int, to: Int) {
        if (from == to) {
            return
        }
        val item = addresses[from]
        (addresses as MutableList)[from] = addresses[to]
        (addresses as MutableList)[to] = item
        notifyItemMoved(from, to)
        callback.onAddressMoved(from, to)
    }

    /**
     * Removal is skipped, and the callback is not called, when it would empty a one-item list
     * while removal isn't allowed.
     */
    fun removeAt(index: Int) {

        val size = itemCount
        if (size != 1 || removeAllowed) {
            (addresses as MutableList).removeAt(index)
            // When one item is left, the whole list is rebound so that item's remove icon
            // visibility is recomputed; otherwise only the removed row is animated out.
            if (itemCount == 1) {
                notifyDataSetChanged()
            } else {
                notifyItemRemoved(index)
            }
            callback.onAddressRemoved(index)
        }
    }

    fun setRemoveAllowed(removeAllowed: Boolean) {
        this.removeAllowed = removeAllowed
    }

    fun setAddresses(addresses: List<Address2>) {
        // The diff is computed on the calling thread against the previous list, and the new list
        // replaces it after the updates are dispatched.
        val diffCallback = AddressDiffCallback(this.addresses, addresses)
        val result = DiffUtil.calculateDiff(diffCallback)
        result.dispatchUpdatesTo(this)
        this.addresses = addresses
    }

    fun setUseDetailedName(useDetailedName: Boolean) {
        this.useDetailedName = useDetailedName
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]
        // The click listener captures the address bound now, so selection reports that object to
        // the callback.
        ViewUtils.setOnClickListener(holder.itemView) {
            callback.onAddressSelected(address)
        }
        ViewUtils.setOnClickListener(holder.itemView.findViewById(R.id.itemAddressesDestinationRemoveImageView)) {
            // adapterPosition is read at click time, not bind time, so the right row is removed
            // even after drags have moved it.
            removeAt(holder.adapterPosition)
        }
        // The name falls back from the detailed name (only when enabled) to the name, then the
        // full address, then a maps prompt. For example, with detailed names off and an empty
        // name, the full address is shown.
        val name: String
        if (useDetailedName && address.detailedName.isNotEmpty()) {
            name = address.detailedName
        } else if (address.name.isNotEmpty()) {
            name = address.name
        } else if (address.fullAddress.isNotEmpty()) {
            name = address.fullAddress
        } else {
            name = holder.itemView.context.getString(R.string.point_to_maps)
        }
        holder.itemView.findViewById<TextView>(R.id.itemAddressesDestinationNameTextView)
            .text = name
        with(holder.itemView) {
            // the only remaining address may be removed only when removal is allowed
            findViewById<ImageView>(R.id.itemAddressesDestinationRemoveImageView).visibility =
              if (itemCount != 1 || removeAllowed) View.VISIBLE else View.GONE
            // A fresh drag touch listener is set on every bind, tied to the holder now showing
            // this row.
            findViewById<ImageView>(R.id.itemAddressesDestinationListImageView).setOnTouchListener(DragTouchListener(this@AddressesAdapter, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_addresses_destination, parent, false)
        return AddressViewHolder(view)
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class AddressDiffCallback(
        private val oldList: List<Address2>,
        private val newList: List<Address2>
    ) : DiffUtil.Callback() {

        /**
         * Rows match only when equal, for both identity and contents, so an edited address shows
         * as a removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * Called with a row's holder to begin a drag; it only forwards to the callback.
     */
    fun startDrag(holder: RecyclerView.ViewHolder) = callback.onStartDrag(holder)

    /**
     * Implemented by the host to mirror the adapter's list changes. onAddressMoved and
     * onAddressRemoved fire only after the adapter has already changed its own list.
     */
    interface AdapterCallback {

        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

        fun onAddressMoved(from: Int, to: Int)

        fun onAddressRemoved(index: Int)

        fun onAddressSelected(address: Address2)
    }
}
