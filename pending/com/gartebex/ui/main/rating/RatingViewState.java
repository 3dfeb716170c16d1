package com.gartebex.ui.main.rating;

import com.gartebex.models.ui.OptionModel;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class RatingViewState extends MvpViewState<RatingView> implements RatingView {
	@Override
	public void showRatingOptions(String title, List<OptionModel> options) {
		ShowRatingOptionsCommand showRatingOptionsCommand = new ShowRatingOptionsCommand(title, options);
		viewCommands.beforeApply(showRatingOptionsCommand);

		if (hasNotView()) {
			return;
		}

		for (RatingView view : views) {
			view.showRatingOptions(title, options);
		}

		viewCommands.afterApply(showRatingOptionsCommand);
	}

	@Override
	public void showRating(int rating) {
		ShowRatingCommand showRatingCommand = new ShowRatingCommand(rating);
		viewCommands.beforeApply(showRatingCommand);

		if (hasNotView()) {
			return;
		}

		for (RatingView view : views) {
			view.showRating(rating);
		}

		viewCommands.afterApply(showRatingCommand);
	}

	public class ShowRatingOptionsCommand extends ViewCommand<RatingView> {
		public final String title;
		public final List<OptionModel> options;

		ShowRatingOptionsCommand(String title, List<OptionModel> options) {
			super("showRatingOptions", SkipStrategy.class);

			this.title = title;
			this.options = options;
		}

		@Override
		public void apply(RatingView mvpView) {
			mvpView.showRatingOptions(title, options);
		}
	}

	public class ShowRatingCommand extends ViewCommand<RatingView> {
		public final int rating;

		ShowRatingCommand(int rating) {
			super("showRating", SkipStrategy.class);

			this.rating = rating;
		}

		@Override
		public void apply(RatingView mvpView) {
			mvpView.showRating(rating);
		}
	}
}
