/*
 * Shows a bottom sheet with a ticket's address, date, comment, price and tag icons. It also has
 * call and delete buttons that pass the stored ClientTicket to lambdas supplied by the caller.
 * Each setter saves its value in a field and writes it to the view only if the view already
 * exists. onViewCreated then replays every saved value and action, so callers may configure the
 * fragment before or after it is shown. onCreateDialog opens the sheet fully expanded at content
 * height, and SheetCallback hides the keyboard as the sheet is dragged down.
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
import com.gartebex.util.ViewUtils

class HitchhikeClosedDialog : BottomSheetDialogFragment() {

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = SheetCallback()

    /**
     * Runs with clientTicket when the call text is tapped. It is kept in a field so onViewCreated
     * can attach the listener if this was set before the view existed.
     */
    internal var callAction: ((ClientTicket?) -> Unit)? = null

    /**
     * Never displayed. Both click listeners read it at tap time, so it can be replaced after they
     * are attached without re-registering anything.
     */
    internal var clientTicket: ClientTicket? = null
    internal var deleteAction: ((ClientTicket?) -> Unit)? = null
    /**
     * The property setter is module-internal, but setCancelled writes it from any caller.
     */
    var cancelled = false
        internal set
    /**
     * These hold the displayed text and start as empty strings. onViewCreated re-applies them, so
     * values set before the view exists still appear.
     */
    internal var address = ""
    internal var date = ""
    internal var comment = ""
    internal var price = ""
    internal var tags = ""


    fun setAddress(address: String) {
            this.address = address
        // Before onCreateView has run, view is null, so only the field changes and the text is
        // applied later by onViewCreated.
        view?.findViewById<TextView>(R.id.fragmentHitchhikeClosedAddressTextView)?.text = address
    }

    fun setClientTicket(clientTicket: ClientTicket) {
        this.clientTicket = clientTicket
    }

    fun setComment(comment: String) {
        this.comment = comment
        view?.findViewById<TextView>(R.id.fragmentHitchhikeClosedCommentTextView)?.text = comment
    }

    fun setDate(date: String) {
        this.date = date
        view?.findViewById<TextView>(R.id.fragmentHitchhikeClosedDateTextView)?.text = date
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelled = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built from the fragment's theme, which onCreate set to R.style.DialogStyle.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { di ->
            val view = (di as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            if (view != null) {
                val behavior = BottomSheetBehavior.from(view)
                val layoutParams = view.layoutParams
                // WRAP_CONTENT makes the sheet as tall as the inflated layout. With skipCollapsed
                // true and peekHeight 0, it opens expanded and a downward drag goes straight to
                // hidden instead of stopping at a collapsed height.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.peekHeight = 0
                behavior.addBottomSheetCallback(sheetCallback)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hitchhike_closed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is the bottom sheet container; clearing its color leaves only the inflated
        // layout's own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        // Replays the actions and values stored before the view existed. Each call targets a
        // different view, so their order does not matter.
        if (callAction != null)
            setCallAction(callAction!!)
        if (deleteAction != null)
            setDeleteAction(deleteAction!!)
        setAddress(address)
        setDate(date)
        setComment(comment)
        setPrice(price)
        setTags(tags)
    }
    fun setPrice(price: String) {
        this.price = price
        view?.findViewById<TextView>(R.id.fragmentHitchhikeClosedPriceTextView)?.text = price
    }

    fun setCallAction(action: (ClientTicket?) -> Unit) {
        callAction = action
        // The listener looks up callAction and clientTicket only when tapped, so later changes to
        // either take effect without a new listener.
        view?.findViewById<TextView>(R.id.fragmentHitchhikeClosedCallTextView)?.setOnClickListener {
            callAction?.invoke(clientTicket)
        }
    }

    fun setDeleteAction(action: (ClientTicket?) -> Unit) {
        deleteAction = action
        view?.findViewById<TextView>(R.id.fragmentHitchhikeClosedDeleteTextView)?.setOnClickListener {
            deleteAction?.invoke(clientTicket)
        }
    }
    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    fun setTags(tags: String) {
        this.tags = tags
        // The tag row is shown for any non-empty string and hidden only for an empty one.
        if (tags.isNotEmpty()) {
            view?.findViewById<LinearLayoutCompat>(R.id.fragmentHitchhikeClosedLinearLayout)?.let { ViewUtils.show(it) }
        } else {
            view?.findViewById<LinearLayoutCompat>(R.id.fragmentHitchhikeClosedLinearLayout)?.let { ViewUtils.hide(it) }
        }
        // These are case-sensitive substring checks: tags "Cargo, Package" shows the cargo and
        // package icons and hides the passenger icon. Every icon is explicitly shown or hidden, so
        // a later call fully replaces the previous icon state.
        if (tags.contains("Cargo")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeClosedCargoImageView)?.let { ViewUtils.show(it) }
        } else {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeClosedCargoImageView)?.let { ViewUtils.hide(it) }
        }
        if (tags.contains("Passenger")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeClosedPassengerImageView)?.let { ViewUtils.show(it) }
        } else {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeClosedPassengerImageView)?.let { ViewUtils.hide(it) }
        }
        if (tags.contains("Package")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeClosedPackageImageView)?.let { ViewUtils.show(it) }
        } else {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeClosedPackageImageView)?.let { ViewUtils.hide(it) }
        }
    }


    private class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        /**
         * slideOffset is 1 when expanded and 0 at the collapsed point, and it falls toward -1
         * while hiding. With peekHeight 0, any drag below the top position hides the keyboard,
         * once per slide event.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Close the keyboard once the sheet is dragged down
            if (slideOffset <= 0f) {
                ViewUtils.hideKeyboard(bottomSheet)
            }
        }
    }
}
