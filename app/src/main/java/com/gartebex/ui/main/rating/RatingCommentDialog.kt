/*
 * Shows a bottom sheet that collects a free-text comment and hands it to a callback supplied by
 * the caller. The caller sets that callback with setOnCommentSubmitted. Tapping the ready text
 * view then reads the edit text, invokes the callback, hides the keyboard and dismisses the sheet.
 * Each time the dialog is shown, the sheet is forced fully expanded with no collapsed stop, and
 * sliding it down hides the keyboard. The active flag is cleared whenever the dialog is cancelled
 * or dismissed.
 */
package com.gartebex.ui.main.rating

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.ViewUtils

class RatingCommentDialog : BottomSheetDialogFragment() {

    /**
     * Registered on the sheet behavior in configureBottomSheet.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = HideKeyboardSheetCallback()

    /**
     * This class only ever resets it to false, on cancel and on dismiss; nothing here sets it to
     * true.
     */
    var active: Boolean = false
    /**
     * Stays null until setOnCommentSubmitted is called; while it is null, a submitted comment is
     * dropped.
     */
    private var onCommentSubmitted: ((String) -> Unit)? = null

    fun setOnCommentSubmitted(action: (comment: String) -> Unit) {
        onCommentSubmitted = action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Color 0 is fully transparent, so the container around the inflated layout draws no
        // background of its own.
        with(requireView().parent as View) { setBackgroundColor(DEFAULT_VALUE) }

        requireView()
            .findViewById<TextView>(R.id.fragmentRatingCommentReadyTextView)
            .setOnClickListener { submitComment(it) }

        requireView()
            .findViewById<EditText>(R.id.fragmentRatingCommentEditText)
            .setOnTouchListener { _, _ ->
                requireView().findViewById<EditText>(R.id.fragmentRatingCommentEditText).requestFocus()
                requireView().findViewById<EditText>(R.id.fragmentRatingCommentEditText).isFocusableInTouchMode = true
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally once focus has been requested.
                false
            }

        ViewUtils.showKeyboard(requireView().findViewById(R.id.fragmentRatingCommentEditText))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_rating_comment, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the sheet does not close it, so a stray touch cannot throw away a
        // half-written comment.
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        bottomSheetDialog.setOnShowListener { di ->
            configureBottomSheet(bottomSheetDialog, di)
        }

        return bottomSheetDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        active = false
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        active = false
    }

    private fun submitComment(view: View) {
        // An empty field yields an empty string, which is still passed to the callback.
        onCommentSubmitted?.invoke(
                requireView().findViewById<EditText>(R.id.fragmentRatingCommentEditText).text.toString()
        )
        // The keyboard is hidden before dismiss, while the view can still be reached; the null
        // check covers a view that is already gone.
        this.view?.let { ViewUtils.hideKeyboard(it) }
        dismiss()
    }

    private fun configureBottomSheet(dialog: Dialog, di: DialogInterface?) {
        val bottomSheetDialog = dialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // design_bottom_sheet is the Material container that BottomSheetDialog puts the content
        // in, and from() returns the behavior attached to it.
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed and a peek height of 0, dragging down goes straight from expanded to
        // hidden instead of stopping at a collapsed height.
        behavior.skipCollapsed = true
        behavior.peekHeight = DEFAULT_VALUE
        behavior.addBottomSheetCallback(sheetCallback)
    }

    class HideKeyboardSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // slideOffset is 0 at the collapsed height and negative on the way to hidden, so with
            // a peek height of 0 the sheet is leaving the screen.
            if (slideOffset <= 0) {
                ViewUtils.hideKeyboard(bottomSheet)
            }
        }
    }

    companion object {
        /**
         * Serves both as the transparent color and as the peek height.
         */
        private const val DEFAULT_VALUE = 0
    }
}
