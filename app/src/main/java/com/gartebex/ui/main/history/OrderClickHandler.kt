/*
 * A click callback that ignores the clicked View and passes its fixed order to onClick.
 */
package com.gartebex.ui.main.history

import android.view.View
import com.gartebex.models.ui.ShortOrderInfo

internal class OrderClickHandler(
    private val onClick: (ShortOrderInfo) -> Unit,
    private val order: ShortOrderInfo
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick.invoke(order)
    }

}
