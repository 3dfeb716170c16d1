/*
 * Commands the presenter sends to the edit-comment screen. AddToEndSingleStrategy keeps only the
 * latest call of each command and replays it to a reattached view.
 */
package com.gartebex.ui.main.orderOptions.editOrderComment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EditOrderCommentView : MvpView {
    fun setCompactMode()
    fun setExpandedMode()
    fun hideKeyboard()
    fun setComment(commentOrder: String)
    fun clearComment()
}
