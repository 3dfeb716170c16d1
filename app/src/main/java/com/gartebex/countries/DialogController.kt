package com.gartebex.countries

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * A built dialog: show it, dismiss it, reach its content view once shown.
 */
class DialogController(val alertDialog: AlertDialog) {

    /** The dialog's content, null until it is shown. */
    val view: View? get() = alertDialog.findViewById(android.R.id.content)

    fun show() {
        alertDialog.show()
    }

    fun dismiss() {
        alertDialog.dismiss()
    }
}
