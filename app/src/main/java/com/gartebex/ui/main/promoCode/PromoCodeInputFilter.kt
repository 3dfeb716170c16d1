/*
 * Removes every character except ASCII letters, digits and spaces from inserted text, so typing
 * "ab-1" inserts "ab1".
 */
package com.gartebex.ui.main.promoCode

import android.text.InputFilter
import android.text.Spanned

class PromoCodeInputFilter(): InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return source?.subSequence(start, end)?.replace(Regex("[^A-Za-z0-9 ]"), "")
    }
}
