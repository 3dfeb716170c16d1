/*
 * Shows an order's destination addresses in a list that can be reordered by dragging and edited by
 * removal. Every list edit goes to the presenter, and the fragment only displays what the
 * presenter sends through showAddresses. An order id and a parcelable address array are read from
 * the arguments and handed to the presenter in onCreate. Both the back press and the toolbar
 * navigation call saveRoute, which decides whether to leave the screen.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.AddressesAdapter
import com.gartebex.ui.main.orderCreation.destinationAddresses.touch.ItemTouchCallback
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter

class ProcessingDestinationAddressFragment : BaseFragment(), DestinationAddressesView,
    AddressesAdapter.AdapterCallback {

    @InjectPresenter lateinit var presenter: ProcessingDestinationAddressPresenter

    override val layoutResId = R.layout.fragment_destination_addresses

    /**
     * The adapter reports drags, moves and removals back to this fragment through AdapterCallback.
     */
    private val adapter = AddressesAdapter(
        this
    )

    /**
     * The touch helper drives drag and swipe gestures through the adapter's callback. It works
     * only after it is attached to the RecyclerView in onViewCreated.
     */
    private val itemTouchHelper = ItemTouchHelper(
        ItemTouchCallback(
            adapter
        )
    )

    /**
     * Returning true keeps the back press from going further. Leaving the screen is left to
     * saveRoute's router.exit().
     */
    override fun consumesBackPress(): Boolean {
        presenter.saveRoute()

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, or no "orderId" key, the id is 0.
        val orderId = arguments?.getLong("orderId") ?: 0L
        // If no "addresses" array is present, loadAddresses is never called. Each element must be
        // a ClientAddress, or the cast throws.
        arguments?.getParcelableArray("addresses")?.let { addresses ->
            presenter.loadAddresses(
                orderId,
                addresses.map { it as ClientAddress }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) { presenter.saveRoute() }
        requireView().findViewById<RecyclerView>(R.id.fragmentDestinationAddressesRecyclerView).adapter =
            adapter
        // Attaching here lets drags started in onStartDrag reach the list.
        itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.fragmentDestinationAddressesRecyclerView))

        ViewUtils.setOnClickListener(requireView().findViewById<View>(R.id.fragmentDestinationAddressesAddAddressImageView)) {
            presenter.openAddressSearch()
        }
    }

    override fun onAddressSelected(address: Address2) {
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * The adapter's move is forwarded unchanged, as a pair of from and to positions.
     */
    override fun onAddressMoved(from: Int, to: Int) {
        presenter.moveAddress(from, to)
    }

    override fun onAddressRemoved(address: Int) {
        presenter.removeAddress(address)
    }

    override fun showAddresses(addresses: List<Address2>) {
        // Removal is switched on before each new list is set.
        adapter.setRemoveAllowed(true)
        adapter.setAddresses(addresses.toMutableList())
    }
}
