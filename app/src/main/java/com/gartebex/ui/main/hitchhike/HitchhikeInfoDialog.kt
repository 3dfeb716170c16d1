/*
 * Shows a bottom sheet with an address, date, a contact's name, car and phone, a comment, a price
 * and tag icons. It also has a call button that runs a lambda with no arguments. Each setter keeps
 * its value in a field and writes to the view only when the view exists. onViewCreated replays all
 * stored values, so the fragment can be set up before it is shown. The sheet opens expanded at
 * content height and hides the keyboard when it appears and when it is dragged down.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.ViewUtils

class HitchhikeInfoDialog : BottomSheetDialogFragment() {

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = SheetCallback()

    /**
     * Takes no arguments, so the caller's lambda must capture whatever it needs, such as the
     * number to call.
     */
    private var callAction: (() -> Unit)? = null
    var cancelled = false
        internal set
    internal var address = ""
    internal var date = ""
    /**
     * name, carName and phone are private and change only together through setContact.
     */
    private var name = ""
    private var carName = ""
    private var phone = ""
    internal var comment = ""
    internal var price = ""
    internal var tags = ""

    fun setAddress(address: String) {
            this.address = address
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoAddressTextView)?.text = address
    }

    fun setComment(comment: String) {
        this.comment = comment
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoCommentTextView)?.text = comment
    }

    fun setDate(date: String) {
        this.date = date
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoDateTextView)?.text = date
    }

    /**
     * All three fields and views are written in one call, so changing one value means passing the
     * other two again.
     */
    fun setContact(name: String, carName: String, phone: String) {
        this.name = name
        this.carName = carName
        this.phone = phone
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoNameTextView)?.text = name
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoCarTextView)?.text = carName
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoPhoneTextView)?.text = phone
    }

    fun setCallAction(action: () -> Unit) {
        callAction = action
        // callAction is read at tap time, so replacing it later needs no new listener.
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoCallTextView)?.setOnClickListener {
            callAction?.invoke()
        }
    }

    fun setPrice(price: String) {
        this.price = price
        view?.findViewById<TextView>(R.id.fragmentHitchhikeInfoPriceTextView)?.text = price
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
                // Hides the keyboard as soon as the sheet appears, before it is expanded.
                ViewUtils.hideKeyboard(view)
                val behavior = BottomSheetBehavior.from(view)
                val layoutParams = view.layoutParams
                // With content height, skipCollapsed true and peekHeight 0, the sheet opens
                // expanded and a drag down hides it rather than leaving it collapsed.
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
        return inflater.inflate(R.layout.fragment_hitchhike_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent is the bottom sheet container; making it transparent leaves only the layout's
        // own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        // Re-attaches the call listener and rewrites every view from the stored fields, covering
        // setters called before the view existed.
        callAction?.let { setCallAction(it) }
        setAddress(address)
        setDate(date)
        setContact(name, carName, phone)
        setComment(comment)
        setPrice(price)
        setTags(tags)
    }

    fun setCancelled(cancelled: Boolean) {
        this.cancelled = cancelled
    }

    /**
     * Matching is by case-sensitive substring, and icons are only ever shown here. For example,
     * tags "Passenger" shows the passenger icon and leaves the cargo and package icons as the
     * layout defined them. A later call without "Passenger" does not hide that icon again.
     */
    fun setTags(tags: String) {
        this.tags = tags
        if (tags.contains("Cargo")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeInfoCargoImageView)?.let { ViewUtils.show(it) }
        }
        if (tags.contains("Passenger")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeInfoPassengerImageView)?.let { ViewUtils.show(it) }
        }
        if (tags.contains("Package")) {
            view?.findViewById<ImageView>(R.id.fragmentHitchhikeInfoPackageImageView)?.let { ViewUtils.show(it) }
        }
    }

    private class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        /**
         * slideOffset drops below 0 only once the sheet moves under its collapsed point, which
         * with peekHeight 0 means any downward drag, so the keyboard is hidden on each such slide
         * event.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Close the keyboard once the sheet is dragged down
            if (slideOffset <= 0f) {
                ViewUtils.hideKeyboard(bottomSheet)
            }
        }
    }
}
