/*
 * Shows a full-height bottom sheet with a search field and a paging address list, and passes each
 * edit of the field to a listener set by the caller as a string. The caller supplies the adapter
 * and paging listener through bindAdapter, feeds result pages through addAddresses and ends a load
 * with stopLoading. These calls reach the list only while the view exists, so the stored adapter
 * is bound again in onViewCreated. Cancelling the sheet empties the list and resets paging, so the
 * next search starts from the first page.
 */
package com.gartebex.ui.main.hitchhike

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.AddressItem
import com.gartebex.ui.customView.PagingRecyclerView
import com.gartebex.util.hideKeyboard
import com.gartebex.util.showKeyboard

class AddressPickerSheet : BottomSheetDialogFragment(), TextWatcher {

    /**
     * Receives the field's full text after every change; while it is null, edits are ignored.
     */
    private var textChangedListener: ((String) -> Unit)? = null

    private var adapter: HitchhikeAddressAdapter? = null
    private var pagingListener: PagingRecyclerView.PagingListener? = null

    /**
     * Kept so that a label set before the view exists can still be applied in onViewCreated.
     */
    private var labelRes: Int? = null

    companion object {
        const val INITIAL_STYLE: Int = BottomSheetDialogFragment.STYLE_NORMAL
    }

    /**
     * Runs when the dialog is shown and opens the sheet fully; skipping the collapsed state with a
     * zero peek height makes a downward drag hide the sheet instead of stopping partway.
     */
    private fun expandBottomSheet(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.hideKeyboard()

        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.skipCollapsed = true
        sheetBehavior.peekHeight = 0
        sheetBehavior.addBottomSheetCallback(callback)
    }

    private class SheetCallback: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offsets at or below zero lie between the collapsed and hidden positions; with a zero
            // peek height the sheet is then almost off screen, so the keyboard is closed.
            if (slideOffset <= 0) {
                bottomSheet.hideKeyboard()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Emptied before the super call so the next showing starts with no stale results and with
        // paging from the beginning.
        clearAddresses()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(AddressPickerSheet.INITIAL_STYLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside does not cancel the sheet, so onCancel and its clearing of results come
        // only from other cancel paths such as the back button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            this@AddressPickerSheet.expandBottomSheet(dialog, it)
        }
        return dialog
    }

    override fun afterTextChanged(s: Editable?) {
        s?.toString()?.let {
            textChangedListener?.invoke(it)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_address_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's container gets a transparent background so that only the inflated layout's
        // own background is drawn.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        requireView().findViewById<EditText>(R.id.fragmentAddressPickerEditText)?.addTextChangedListener(this)

            // An adapter bound before the view existed could not be set on the list at that time,
            // so binding is repeated here with the stored paging listener.
            this.adapter?.apply {
                this@AddressPickerSheet.bindAdapter(this, pagingListener)
            }

        requireView().findViewById<EditText>(R.id.fragmentAddressPickerEditText).showKeyboard()
        requireView().findViewById<PagingRecyclerView>(R.id.fragmentAddressPickerRecyclerView)
            .setOnTouchListener { touchedView, _ ->
                touchedView.hideKeyboard()
                // Returning false leaves the touch to the list, so scrolling still works after the
                // keyboard is hidden.
                false
            }

        labelRes?.let {
            requireView().findViewById<TextView>(R.id.fragmentAddressPickerLabelTextView).setText(it)
        }
    }

    /**
     * Appends one page and notifies only the new range: with 20 rows and 10 new items, the insert
     * starts at 30 - 10 = 20 and covers 10 rows. An empty page pauses paging, even when no adapter
     * is bound.
     */
    fun addAddresses(addresses: List<AddressItem>) {
        adapter?.apply {
            this.addresses.addAll(addresses)
            this.notifyItemRangeInserted(this.addresses.size - addresses.size, addresses.size)
        }
        if (addresses.isEmpty()) {
            view?.findViewById<PagingRecyclerView>(R.id.fragmentAddressPickerRecyclerView)?.pausePaging()
        }
    }

    fun clearAddresses() {
        adapter?.apply {
            this.addresses.clear()
            this.notifyDataSetChanged()
        }
        // Paging is reset after the rows are cleared so the list can load from its first page
        // again.
        view?.findViewById<PagingRecyclerView>(R.id.fragmentAddressPickerRecyclerView)?.resetPaging()
    }

    /**
     * Can be called before or after the view exists; before, only the fields are stored and
     * onViewCreated finishes the binding.
     */
    fun bindAdapter(hitchhikeAddressAdapter: HitchhikeAddressAdapter, pagingListener: PagingRecyclerView.PagingListener?) {
        this.adapter = hitchhikeAddressAdapter
        this.pagingListener = pagingListener

        pagingListener?.let {
            view?.findViewById<PagingRecyclerView>(R.id.fragmentAddressPickerRecyclerView)?.setPagingListener(it)
        }

        view?.findViewById<PagingRecyclerView>(R.id.fragmentAddressPickerRecyclerView)?.adapter = this.adapter
    }

    fun setTextChangedListener(listener: (String) -> Unit) {
        this.textChangedListener = listener
    }

    fun setLabelRes(labelRes: Int) {
        this.labelRes = labelRes
    }

    /**
     * Tells the list that the current page load is over, whether or not any items came back.
     */
    fun stopLoading() {
        view?.findViewById<PagingRecyclerView>(R.id.fragmentAddressPickerRecyclerView)?.onLoadFinished()
    }


    /**
     * Created together with the fragment, before any showing, and attached to the sheet behaviour
     * in expandBottomSheet.
     */
    private val callback = AddressPickerSheet.SheetCallback()

}
