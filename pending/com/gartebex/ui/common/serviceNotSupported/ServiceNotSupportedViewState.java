package com.gartebex.ui.common.serviceNotSupported;

import android.location.Location;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ServiceNotSupportedViewState extends MvpViewState<ServiceNotSupportedView> implements ServiceNotSupportedView {
	@Override
	public void showLocation(Location location) {
		ShowLocationCommand showLocationCommand = new ShowLocationCommand(location);
		viewCommands.beforeApply(showLocationCommand);

		if (hasNotView()) {
			return;
		}

		for (ServiceNotSupportedView view : views) {
			view.showLocation(location);
		}

		viewCommands.afterApply(showLocationCommand);
	}

	public class ShowLocationCommand extends ViewCommand<ServiceNotSupportedView> {
		public final Location location;

		ShowLocationCommand(Location location) {
			super("showLocation", OneExecutionStateStrategy.class);

			this.location = location;
		}

		@Override
		public void apply(ServiceNotSupportedView mvpView) {
			mvpView.showLocation(location);
		}
	}
}
