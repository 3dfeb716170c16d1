/*
 * Forwards the rating screen's commands through Moxy's command queue to attached views. Both use
 * SkipStrategy, so neither is stored.
 */
package com.gartebex.ui.main.rating

import com.gartebex.models.ui.OptionModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class RatingViewState : MvpViewState<RatingView>(), RatingView {
    private fun run(command: ViewCommand<RatingView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showRatingOptions(title: String, options: List<OptionModel>) = run(ShowRatingOptionsCommand(title, options))
    override fun showRating(rating: Int) = run(ShowRatingCommand(rating))
    /**
     * Because nothing is stored, a recreated view gets neither the mark nor the options back from
     * this state; they arrive only when the presenter calls again.
     */
    class ShowRatingOptionsCommand(val title: String, val options: List<OptionModel>) : ViewCommand<RatingView>("showRatingOptions", SkipStrategy::class.java) {
        override fun apply(view: RatingView) = view.showRatingOptions(title, options)
    }
    class ShowRatingCommand(val rating: Int) : ViewCommand<RatingView>("showRating", SkipStrategy::class.java) {
        override fun apply(view: RatingView) = view.showRating(rating)
    }
}
