/*
 * A click function object that ignores the clicked View and runs its action on the bound
 * ShortOrderInfo.
 */
package com.gartebex.ui.main.ordersList

import android.view.View
import com.gartebex.models.ui.ShortOrderInfo

internal class ShortOrderInfoClickAction(
        val action: (ShortOrderInfo) -> Unit,
        val shortOrderInfo: ShortOrderInfo
) : (View)->Unit {

    override fun invoke(view: View) {
        action(shortOrderInfo)
    }
}
