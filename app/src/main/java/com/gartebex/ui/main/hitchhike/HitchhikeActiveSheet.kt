/*
 * Shows one active ticket's address, date, comment, price and tag icons in a bottom sheet sized to
 * its content. Its call and delete buttons pass the ticket to actions supplied by the caller.
 * Every setter stores its value in a field and writes it to the view only if the view exists.
 * onViewCreated replays all stored values, so the setters may be called before or after the sheet
 * is shown. This class only clears the shown flag, which happens on cancel.
 */
package com.gartebex.ui.main.hitchhike

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientTicket
import com.gartebex.util.hide
import com.gartebex.util.hideKeyboard
import com.gartebex.util.show

class HitchhikeActiveSheet : BottomSheetDialogFragment() {

    /**
     * Both actions receive the ticket as it is at click time, which is null if setClientTicket was
     * never called.
     */
    internal var onCallAction: ((ClientTicket?) -> Unit)? = null

    internal var onDeleteAction: ((ClientTicket?) -> Unit)? = null

    internal var clientTicket: ClientTicket? = null

    internal var address: String = ""

    internal var date: String = ""

    internal var comment: String = ""

    internal var price: String = ""

    internal var tags: String = ""

    /**
     * Public flag for callers; this class sets it to false on cancel and never sets it to true.
     */
    var shown: Boolean = false

    /**
     * The click listener is attached only when the view exists; otherwise onViewCreated calls this
     * again with the stored action.
     */
    fun setOnCallAction(action: (ClientTicket?) -> Unit) {
        this.onCallAction = action

        view?.findViewById<TextView>(R.id.fragmentHitchhikeActiveCallTextView)
            ?.setOnClickListener(this::onCallClicked)
    }

    fun setOnDeleteAction(action: (ClientTicket?) -> Unit) {
        this.onDeleteAction = action
        view?.findViewById<TextView>(R.id.fragmentHitchhikeActiveDeleteTextView)
            ?.setOnClickListener(this::onDeleteClicked)
    }

    /**
     * Only stored, with no view update, because no view shows the ticket itself; the click
     * handlers read it when a button is pressed.
     */
    fun setClientTicket(clientTicket: ClientTicket) {
        this.clientTicket = clientTicket
    }

    fun setAddress(address: String) {
        this.address = address
        view?.findViewById<TextView>(R.id.fragmentHitchhikeActiveAddressTextView)?.text = address
    }

    fun setDate(date: String) {
        this.date = date
        view?.findViewById<TextView>(R.id.fragmentHitchhikeActiveDateTextView)?.text = date
    }

    fun setComment(comment: String) {
        this.comment = comment
        view?.findViewById<TextView>(R.id.fragmentHitchhikeActiveCommentTextView)?.text = comment
    }

    fun setPrice(price: String) {
        this.price = price
        view?.findViewById<TextView>(R.id.fragmentHitchhikeActivePriceTextView)?.text = price
    }

    /**
     * Tags are matched as case-sensitive substrings of one string. For "Cargo, Package" the row is
     * shown with the cargo and package icons while the passenger icon is hidden. An empty string
     * hides the whole row.
     */
    fun setTags(tags: String) {

        this.tags = tags
        val hasValues = tags.isNotEmpty()

        if (hasValues) {
            view?.findViewById<LinearLayoutCompat>(R.id.fragmentHitchhikeActiveLinearLayout)?.show()
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.fragmentHitchhikeActiveLinearLayout)?.hide()
        }

        if (tags.contains("Cargo")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeActiveCargoImageView)?.show()
        } else {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeActiveCargoImageView)?.hide()
        }

        if (tags.contains("Passenger")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeActivePassengerImageView)?.show()
        } else {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeActivePassengerImageView)?.hide()
        }

        if (tags.contains("Package")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeActivePackageImageView)?.show()
        } else {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeActivePackageImageView)?.hide()
        }
    }

    /**
     * Runs when the dialog is shown; it returns early if the dialog has no sheet view.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val view = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
        val sheetBehavior = BottomSheetBehavior.from(view)

        // A wrap-content height keeps the expanded sheet only as tall as its content.
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = layoutParams

        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With the collapsed state skipped and a zero peek height, a downward drag hides the sheet
        // instead of leaving a collapsed strip.
        sheetBehavior.skipCollapsed = true
        sheetBehavior.peekHeight = 0
        sheetBehavior.addBottomSheetCallback(callback)
    }


    private fun onDeleteClicked(view: View) {
        onDeleteAction?.invoke(clientTicket)
    }

    private fun onCallClicked(view: View) {
        onCallAction?.invoke(clientTicket)
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cleared after the super call so callers can tell that the sheet is no longer on screen.
        shown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = BottomSheetDialogFragment.STYLE_NORMAL
        setStyle(style, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built directly with the theme chosen in onCreate, and its show listener
        // expands it.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(this::expandBottomSheet)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hitchhike_active, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)

        // Run again so that click listeners set before the view existed are attached now.
        this.onCallAction?.let {
            this.setOnCallAction(it)
        }

        this.onDeleteAction?.let {
            this.setOnDeleteAction(it)
        }

        // Each stored value passes through its setter again to fill the new view; setTags also
        // sets the visibility of each icon.
        this.setAddress(this.address)
        this.setDate(this.date)
        this.setComment(this.comment)
        this.setPrice(this.price)
        this.setTags(this.tags)
    }

    private class Callback: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offsets at or below zero mean the sheet is at or below its collapsed point on its
            // way out, so any open keyboard is closed.
            if (slideOffset <= 0) {
                bottomSheet.hideKeyboard()
            }
        }
    }

    private val callback = Callback()

}
