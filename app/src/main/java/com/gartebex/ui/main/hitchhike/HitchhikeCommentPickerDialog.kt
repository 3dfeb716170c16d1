/*
 * Presents a bottom sheet with one text field for editing a comment and an OK button that passes
 * the field's current text to a lambda supplied by the caller. setComment stores the starting
 * text, and every onResume copies it into the field and shows the keyboard. The keyboard is hidden
 * on confirm, on cancel, when the sheet is shown and when it is dragged down. onViewCreated
 * re-attaches the confirm action if it was set before the view existed.
 */
package com.gartebex.ui.main.hitchhike

import android.annotation.SuppressLint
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
import com.gartebex.util.ViewUtils

class HitchhikeCommentPickerDialog : BottomSheetDialogFragment() {

    /**
     * Kept so onViewCreated can attach the OK listener when setOnConfirmAction was called before
     * the view existed.
     */
    private var onConfirmAction: ((String) -> Unit)? = null
    private var comment = ""
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = SheetCallback()

    fun setOnConfirmAction(onConfirmAction: ((String) -> Unit)) {
        this.onConfirmAction = onConfirmAction
        view?.findViewById<TextView>(R.id.fragmentHitchhikeCommentPickerOkTextView)?.setOnClickListener {
            // Sends the field's text at tap time, which may differ from comment after editing;
            // comment itself is not updated here.
            val s: String = view?.findViewById<EditText?>(R.id.fragmentHitchhikeCommentPickerEditText)!!.text.toString()
            ViewUtils.hideKeyboard(it)
            this.onConfirmAction?.invoke(s)
        }
    }
    /**
     * Only stores the text. It reaches the field at the next onResume, not immediately.
     */
    fun setComment(comment: String) {
        this.comment = comment
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        view?.let{
        ViewUtils.hideKeyboard(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        // Taps outside the sheet do not dismiss it, so only back or a drag down closes it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            val view =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            ViewUtils.hideKeyboard(view)
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.peekHeight = 0
            behavior.addBottomSheetCallback(sheetCallback)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hitchhike_comment_picker, container, false)
    }

    override fun onResume() {
        super.onResume()
        view!!.run {
            // Clearing before appending replaces whatever the field already holds. Without it, the
            // comment would be added a second time each time onResume runs again after a pause.
            findViewById<EditText?>(R.id.fragmentHitchhikeCommentPickerEditText)!!.text.clear()
            findViewById<EditText?>(R.id.fragmentHitchhikeCommentPickerEditText)!!.append(comment)
            ViewUtils.showKeyboard(findViewById<EditText?>(R.id.fragmentHitchhikeCommentPickerEditText)!!)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        if (onConfirmAction != null)
            setOnConfirmAction(onConfirmAction!!)
        view.findViewById<EditText>(R.id.fragmentHitchhikeCommentPickerEditText).setOnTouchListener(
            TouchListeners.consumeTouch
        )
    }
    private class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {}

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Close the keyboard once the sheet is dragged down
            if (slideOffset <= 0f) {
                ViewUtils.hideKeyboard(bottomSheet)
            }
        }
    }
    companion object {
        /**
         * Equal to STYLE_NORMAL; onCreate pairs it with R.style.DialogStyle.
         */
        const val DEFAULT_STYLE = STYLE_NORMAL
    }
}
