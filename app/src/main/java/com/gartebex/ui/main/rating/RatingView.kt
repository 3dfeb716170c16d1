/*
 * Commands the rating presenter sends to its view. Under SkipStrategy the view state keeps neither
 * command, so a detached or recreated view never receives them.
 */
package com.gartebex.ui.main.rating

import com.gartebex.models.ui.OptionModel
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RatingView: MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun showRatingOptions(title: String, options: List<OptionModel>)

    @StateStrategyType(SkipStrategy::class)
    fun showRating(rating: Int)
}
