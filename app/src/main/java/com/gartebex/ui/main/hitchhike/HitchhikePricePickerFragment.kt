/*
 * Shows a bottom sheet where the user types a price and hands it back as a BigDecimal. The caller
 * seeds the text with setPrice and registers a callback with setPriceListener, either before or
 * after the view exists. onViewCreated wires the OK button if a callback is already stored,
 * onResume fills the field and opens the keyboard, and OK parses the text and passes it to the
 * callback. When shown, the sheet opens fully expanded with no collapsed stop, and a slide
 * callback closes the keyboard as the sheet is dragged down.
 */
package com.gartebex.ui.main.hitchhike

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.hideKeyboard
import com.gartebex.util.showKeyboard
import java.math.BigDecimal

class HitchhikePricePickerFragment : BottomSheetDialogFragment() {

    /**
     * Kept so that onViewCreated can wire the OK button when the callback was set before the view
     * existed.
     */
    private var priceListener: ((BigDecimal) -> Unit)? = null
    /**
     * Text put into the field on each resume; it stays empty until setPrice is called.
     */
    private var price: String = ""
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = PricePickerSheetCallback()

    /**
     * Runs from the dialog's show listener, when the Material sheet container exists. With
     * skipCollapsed set and a peek height of 0, dragging down goes straight to hidden instead of
     * stopping at a partial height.
     */
    private fun onSheetShow(dialog: Dialog, di: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet.hideKeyboard()
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
        behavior.addBottomSheetCallback(sheetCallback)
    }

    /**
     * If the view already exists, the OK button is wired now. Otherwise view is null and
     * onViewCreated calls this again with the stored callback.
     */
    fun setPriceListener(action: (BigDecimal) -> Unit) {
        priceListener = action
        view?.findViewById<TextView>(R.id.fragmentHitchhikePricePickerOkTextView)?.setOnClickListener { v -> onOkClick(v) }
    }

    private fun onOkClick(view: View) {
        val price = requireView().findViewById<EditText>(R.id.fragmentHitchhikePricePickerEditText)
            .text.toString()
        // An empty field ignores the tap, so the callback is not called and the sheet stays open.
        if (price.isNotEmpty()) {
            view.hideKeyboard()
            // The sheet is not dismissed here; the callback gets the parsed value, for example
            // "15000" gives BigDecimal 15000.
            priceListener?.invoke(BigDecimal(price))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Closes the keyboard that onResume opened when the sheet is cancelled.
        view?.hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the sheet do not close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener { onSheetShow(dialog, it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hitchhike_price_picker, container, false)
    }

    override fun onResume() {
        super.onResume()
        val editText = requireView().findViewById<EditText>(R.id.fragmentHitchhikePricePickerEditText)
        // Clearing and then appending leaves the cursor after the seeded text. Because this runs
        // on every resume, unconfirmed edits are replaced by the last value passed to setPrice.
        editText.text.clear()
        editText.append(price)
        editText.showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Now that the OK button exists, the stored callback is re-applied so the button gets
        // wired.
        priceListener?.let(::setPriceListener)
    }

    fun setPrice(price: String) {
        this.price = price
    }

    /**
     * With a peek height of 0, an offset of 0 or less means the sheet is at or below its bottom
     * edge, so the keyboard is hidden. State changes are ignored.
     */
    private class PricePickerSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset <= 0f) {
                bottomSheet.hideKeyboard()
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    }
}
