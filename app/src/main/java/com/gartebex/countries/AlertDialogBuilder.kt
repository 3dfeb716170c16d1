/*
 * Gathers a dialog's parts through chained setters, each returning this builder. create() hands
 * them to AlertDialog.Builder and wraps the result in a DialogController. Setters called after
 * create() change nothing already built.
 */
package com.gartebex.countries

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

/**
 * Collects a dialog's texts, an optional content layout and the button actions; create() builds
 * it. A button shows only when its text is set, and any button closes the dialog.
 */
class AlertDialogBuilder(private val context: Context) {

    /**
     * Null means not set, and create() passes on only the parts that are set.
     */
    private var title: String? = null
    private var message: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var positiveClickListener: (() -> Unit)? = null
    private var negativeClickListener: (() -> Unit)? = null
    @LayoutRes
    private var viewRes: Int? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setMessage(message: String) = apply { this.message = message }

    fun setPositiveButtonText(text: String) = apply { positiveButtonText = text }

    fun setNegativeButtonText(text: String) = apply { negativeButtonText = text }

    fun setPositiveClickListener(listener: () -> Unit) = apply { positiveClickListener = listener }

    fun setNegativeClickListener(listener: () -> Unit) = apply { negativeClickListener = listener }

    fun setView(@LayoutRes layoutRes: Int) = apply { viewRes = layoutRes }

    fun create(): DialogController {
        val builder = AlertDialog.Builder(context)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        // The dialog inflates this layout; its views can be reached through DialogController.view
        // once the dialog is shown.
        viewRes?.let { builder.setView(it) }
        // A listener alone adds no button, and a text without a listener gives a button that only
        // closes the dialog.
        positiveButtonText?.let { builder.setPositiveButton(it) { _, _ -> positiveClickListener?.invoke() } }
        negativeButtonText?.let { builder.setNegativeButton(it) { _, _ -> negativeClickListener?.invoke() } }
        return DialogController(builder.create())
    }
}
