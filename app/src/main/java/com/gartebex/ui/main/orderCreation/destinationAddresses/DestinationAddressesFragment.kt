/*
 * Screen that shows the destination address list and relays user edits to its Moxy presenter. The
 * presenter pushes the list through showAddresses, which sets the adapter's flags and then hands
 * it a mutable copy. The adapter reports drags, moves, removals and selections back through
 * AdapterCallback, and this class turns them into presenter calls. Reordering uses an
 * ItemTouchHelper built over the adapter. The adapter asks for a drag via onStartDrag, and the
 * helper is attached to the list's RecyclerView in onViewCreated.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.Address2
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.touch.ItemTouchCallback
import com.gartebex.util.ViewUtils

import moxy.presenter.InjectPresenter

class DestinationAddressesFragment : BaseFragment(), DestinationAddressesView, AddressesAdapter.AdapterCallback {

    override val layoutResId: Int
        get() = R.layout.fragment_destination_addresses

    @InjectPresenter
    lateinit var presenter: DestinationAddressesPresenter

    /**
     * Created with the fragment rather than with its view, so the adapter and its list outlive a
     * recreated view.
     */
    private val addressesAdapter: AddressesAdapter = AddressesAdapter(this)

    private val touchHelper = ItemTouchHelper(ItemTouchCallback(addressesAdapter))

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    override fun onAddressMoved(from: Int, to: Int) {
        presenter.moveAddress(from, to)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) { presenter.goBack() }
        requireView().findViewById<RecyclerView>(R.id.fragmentDestinationAddressesRecyclerView)
            .adapter = addressesAdapter
        touchHelper.attachToRecyclerView(requireView().findViewById(R.id.fragmentDestinationAddressesRecyclerView))
        val addAddressImageView = requireView().findViewById<View>(R.id.fragmentDestinationAddressesAddAddressImageView)
        ViewUtils.setOnClickListener(addAddressImageView) {
            presenter.addDestination()
        }
    }

    /**
     * Flags are set before the list so that rows rebound by the diff use the new settings.
     */
    override fun showAddresses(addresses: List<Address2>, useDetailedName: Boolean, removeAllowed: Boolean) {
        addressesAdapter.setUseDetailedName(useDetailedName)
        addressesAdapter.setRemoveAllowed(removeAllowed)
        // the adapter moves and removes items in place, so it gets its own mutable copy
        addressesAdapter.setAddresses(addresses.toMutableList())
    }

    override fun onAddressRemoved(index: Int) {
        presenter.removeAddress(index)
    }

    override fun onAddressSelected(address: Address2) {
        presenter.openAddressEditor(address)
    }
}
