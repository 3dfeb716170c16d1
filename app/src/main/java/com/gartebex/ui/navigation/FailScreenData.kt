package com.gartebex.ui.navigation

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.OptionsWithOrderId

/** nextScreenId: key of the failed screen, reopened on retry with orderId, dataToReprocess or options. */
data class FailScreenData(
        val nextScreenId: String,
        val orderId: Long? = null,
        val dataToReprocess: CommentWithOrderId? = null,
        val options: OptionsWithOrderId? = null,
        val errorMessage: String? = null,
        val errorInfo: Boolean = false
) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<FailScreenData>()
    }
}
