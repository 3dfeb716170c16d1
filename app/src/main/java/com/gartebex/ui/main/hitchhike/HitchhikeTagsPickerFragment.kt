/*
 * Shows a bottom sheet with Passenger, Cargo and Package switches and returns the checked ones as
 * one comma-separated string, or null when none are checked. setTags seeds the switches, and
 * onResume applies it by checking every switch whose word appears in the string. OK rebuilds the
 * string in a fixed order, stores it back into tags and passes it to the callback set by
 * setTagsListener. The text labels beside the switches get click listeners that are built with
 * this fragment. The callback is re-applied in onViewCreated, so it can be set before the view
 * exists.
 */
package com.gartebex.ui.main.hitchhike

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.hideKeyboard
import com.suke.widget.SwitchButton

class HitchhikeTagsPickerFragment : BottomSheetDialogFragment() {

    /**
     * Stored so that onViewCreated can wire the OK button when the callback was set before the
     * view existed.
     */
    private var tagsListener: ((String?) -> Unit)? = null
    /**
     * Comma-separated selection, or null for none; it is read on resume and rewritten on OK.
     */
    private var tags: String? = null
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = TagsPickerSheetCallback()

    /**
     * Opens fully expanded. skipCollapsed and a peek height of 0 make a downward drag go straight
     * to hidden.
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
     * Wires OK right away only if the view exists; otherwise onViewCreated repeats this call.
     */
    fun setTagsListener(action: (String?) -> Unit) {
        tagsListener = action
        view?.findViewById<TextView>(R.id.fragmentHitchhikeTagsPickerOkTextView)
            ?.setOnClickListener { v -> onOkClick(v) }
    }

    /**
     * The order is always Passenger, Cargo, Package, whatever order the switches were turned on
     * in. A comma is added only when text comes before. For example, Cargo and Package checked
     * gives "Cargo,Package".
     */
    private fun onOkClick(view: View) {
        // Builds a comma-separated list of the checked tags
        val tags = StringBuilder()
        val passengerTagsChecked = requireView()
            .findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsPassengerSwitchButton).isChecked
        if (passengerTagsChecked) {
            tags.append("Passenger")
        }
        val cargoTagsChecked = requireView()
            .findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsCargoSwitchButton).isChecked
        if (cargoTagsChecked) {
            if (tags.isNotEmpty()) {
                tags.append(",")
            }
            tags.append("Cargo")
        }
        val packageTagsChecked = requireView()
            .findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsPackageSwitchButton).isChecked
        if (packageTagsChecked) {
            if (tags.isNotEmpty()) {
                tags.append(",")
            }
            tags.append("Package")
        }
        // An empty builder becomes null. The result is stored so that a later resume of this
        // instance checks the same switches again.
        this.tags = if (tags.isNotEmpty()) tags.toString() else null
        // The sheet is not dismissed here; closing it is left to the callback.
        tagsListener?.invoke(this.tags)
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
        return inflater.inflate(R.layout.fragment_hitchhike_tags_picker, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Matching is by substring, and switches are only ever turned on, never off. A null value
        // leaves all switches as they are. For example, "Passenger,Package" checks Passenger and
        // Package and leaves Cargo alone.
        tags?.let {
            if (it.contains("Passenger")) {
                requireView().findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsPassengerSwitchButton).isChecked = true
            }
            if (it.contains("Cargo")) {
                requireView().findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsCargoSwitchButton).isChecked = true
            }
            if (it.contains("Package")) {
                requireView().findViewById<SwitchButton>(R.id.fragmentHitchhikeTagsPackageSwitchButton).isChecked = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // Each label gets its own listener object built with this fragment, so a tap on the text
        // is handled by that object.
        requireView().findViewById<TextView>(R.id.fragmentHitchhikeTagsPassengerTextView)
            .setOnClickListener(PassengerTagClickListener(this))
        requireView().findViewById<TextView>(R.id.fragmentHitchhikeTagsCargoTextView)
            .setOnClickListener(CargoTagClickListener(this))
        requireView().findViewById<TextView>(R.id.fragmentHitchhikeTagsPackageTextView)
            .setOnClickListener(PackageTagClickListener(this))

        // Re-applies the stored callback now that the OK button exists.
        tagsListener?.let(::setTagsListener)
    }

    /**
     * Takes effect at the next onResume, so call it before the sheet is shown.
     */
    fun setTags(tags: String?) {
        this.tags = tags
    }

    private class TagsPickerSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * An offset of 0 or less means the sheet is at or below its bottom edge, since the peek
         * height is 0, so the keyboard is hidden there. State changes are ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset <= 0f) {
                bottomSheet.hideKeyboard()
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    }

    companion object {
        const val DEFAULT_FLAG = 0x00
    }
}
