package com.gartebex.ui.main.login;

import com.gartebex.models.network.Country;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class LoginViewState extends MvpViewState<LoginView> implements LoginView {
	@Override
	public void onCountrySelected(Country country) {
		OnCountrySelectedCommand onCountrySelectedCommand = new OnCountrySelectedCommand(country);
		viewCommands.beforeApply(onCountrySelectedCommand);

		if (hasNotView()) {
			return;
		}

		for (LoginView view : views) {
			view.onCountrySelected(country);
		}

		viewCommands.afterApply(onCountrySelectedCommand);
	}

	@Override
	public void showCountries(java.util.List countryList) {
		ShowCountriesCommand showCountriesCommand = new ShowCountriesCommand(countryList);
		viewCommands.beforeApply(showCountriesCommand);

		if (hasNotView()) {
			return;
		}

		for (LoginView view : views) {
			view.showCountries(countryList);
		}

		viewCommands.afterApply(showCountriesCommand);
	}

	@Override
	public void showInvalidNumberMessage() {
		ShowInvalidNumberMessageCommand showInvalidNumberMessageCommand = new ShowInvalidNumberMessageCommand();
		viewCommands.beforeApply(showInvalidNumberMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (LoginView view : views) {
			view.showInvalidNumberMessage();
		}

		viewCommands.afterApply(showInvalidNumberMessageCommand);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(hideKeyboardCommand);

		if (hasNotView()) {
			return;
		}

		for (LoginView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(hideKeyboardCommand);
	}

	public class OnCountrySelectedCommand extends ViewCommand<LoginView> {
		public final Country country;

		OnCountrySelectedCommand(Country country) {
			super("onCountrySelected", AddToEndSingleStrategy.class);

			this.country = country;
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.onCountrySelected(country);
		}
	}

	public class ShowCountriesCommand extends ViewCommand<LoginView> {
		public final java.util.List countryList;

		ShowCountriesCommand(java.util.List countryList) {
			super("showCountries", SkipStrategy.class);

			this.countryList = countryList;
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.showCountries(countryList);
		}
	}

	public class ShowInvalidNumberMessageCommand extends ViewCommand<LoginView> {
		ShowInvalidNumberMessageCommand() {
			super("showInvalidNumberMessage", SkipStrategy.class);
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.showInvalidNumberMessage();
		}
	}

	public class HideKeyboardCommand extends ViewCommand<LoginView> {
		HideKeyboardCommand() {
			super("hideKeyboard", SkipStrategy.class);
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.hideKeyboard();
		}
	}
}
