/*
 * Shows a bottom sheet with two wheel pickers, hours 0–23 and minutes 0–59, both with zero-padded
 * labels, and returns the chosen pair to a callback. setTime seeds the starting values, which
 * onViewCreated copies into the pickers when it builds them. setTimeListener can come before or
 * after the view exists, because onViewCreated re-applies it to wire the OK button. When shown,
 * the sheet opens fully expanded with no collapsed stop. Unlike the other pickers, this dialog
 * keeps its default response to outside taps.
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
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.hideKeyboard

class HitchhikeTimePickerFragment : BottomSheetDialogFragment() {

    private var timeListener: ((Int, Int) -> Unit)? = null
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = TimePickerSheetCallback()
    /**
     * Starting hour copied into the picker in onViewCreated; it is not updated by OK.
     */
    private var hours: Int = 0
    private var minutes: Int = 0

    /**
     * skipCollapsed and a peek height of 0 make a downward drag go straight to hidden.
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
     * Reads the pickers' current values, not the stored fields. Nothing happens if no callback is
     * set, and the sheet is not dismissed here.
     */
    private fun onOkClick(view: View) {
        timeListener?.let {
            val hours = requireView().findViewById<NumberPicker>(R.id.fragmentHitchhikeTimePickerHoursNumberPicker).value
            val minutes = requireView().findViewById<NumberPicker>(R.id.fragmentHitchhikeTimePickerMinutesNumberPicker).value
            it.invoke(hours, minutes)
        }
    }

    /**
     * Wires OK only if the view exists; otherwise onViewCreated calls this again.
     */
    fun setTimeListener(action: (Int, Int) -> Unit) {
        timeListener = action
        view?.findViewById<TextView>(R.id.fragmentHitchhikeTimePickerOkTextView)?.setOnClickListener { v -> onOkClick(v) }
    }

    /**
     * Must be called before the view is created, because the values reach the pickers only in
     * onViewCreated.
     */
    fun setTime(hours: Int, minutes: Int) {
        this.hours = hours
        this.minutes = minutes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onSheetShow(dialog, it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_hitchhike_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        val hoursNumberPicker = requireView().findViewById<NumberPicker>(R.id.fragmentHitchhikeTimePickerHoursNumberPicker)
        // Each label's index equals its hour, so picker value 5 shows "05" and value 14 shows
        // "14".
        val hours = (0..23).map { if (it < 10) "0$it" else it.toString() }
        hoursNumberPicker.wrapSelectorWheel = true
        hoursNumberPicker.minValue = 0
        // The minimum and maximum are set before the labels so the range covers exactly the 24
        // labels, with value equal to index.
        hoursNumberPicker.maxValue = hours.size - 1
        hoursNumberPicker.displayedValues = hours.toTypedArray()
        hoursNumberPicker.value = this.hours

        val minutesNumberPicker = requireView().findViewById<NumberPicker>(R.id.fragmentHitchhikeTimePickerMinutesNumberPicker)
        // Same scheme as the hours, with 60 labels from "00" to "59".
        val minutes = (0..59).map { if (it < 10) "0$it" else it.toString() }
        minutesNumberPicker.wrapSelectorWheel = true
        minutesNumberPicker.minValue = 0
        minutesNumberPicker.maxValue = minutes.size - 1
        minutesNumberPicker.displayedValues = minutes.toTypedArray()
        minutesNumberPicker.value = this.minutes

        // Re-applies the stored callback now that the OK button exists.
        timeListener?.let(::setTimeListener)
    }

    private class TimePickerSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * An offset of 0 or less means the sheet is at or below its bottom edge, since the peek
         * height is 0, so the keyboard is hidden. State changes are ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset <= 0f) {
                bottomSheet.hideKeyboard()
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
    }
}
