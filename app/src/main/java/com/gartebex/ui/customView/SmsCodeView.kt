/*
 * An edit text that watches its own text and, after every change, passes the whole text to the
 * completion listener when its length equals CODE_LENGTH. The listener is kept in one field and
 * may be set after construction, because it is read again on each change.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** Code field; the completion listener gets the code once all digits are typed. */
class SmsCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null until set, so a code typed before that is not reported.
     */
    private var completionListener: ((String) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: return
                // Fires on each change that leaves exactly four characters, so deleting one and
                // typing it again reports again; five or more never fire. Only the length is
                // checked, not which characters they are.
                if (code.length == CODE_LENGTH) completionListener?.invoke(code)
            }
        })
    }

    fun setCompletionListener(listener: (String) -> Unit) {
        completionListener = listener
    }

    companion object {
        const val CODE_LENGTH = 4
    }
}
