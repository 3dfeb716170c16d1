package com.gartebex.ui.main.aboutApp;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AboutAppViewState extends MvpViewState<AboutAppView> implements AboutAppView {
	@Override
	public void setAppVersion(String appVersion) {
		SetAppVersionCommand setAppVersionCommand = new SetAppVersionCommand(appVersion);
		viewCommands.beforeApply(setAppVersionCommand);

		if (hasNotView()) {
			return;
		}

		for (AboutAppView view : views) {
			view.setAppVersion(appVersion);
		}

		viewCommands.afterApply(setAppVersionCommand);
	}

	@Override
	public void setLegalLinks(String userAgreementUrl, String privacyPolicyUrl) {
		SetLegalLinksCommand setLegalLinksCommand = new SetLegalLinksCommand(userAgreementUrl, privacyPolicyUrl);
		viewCommands.beforeApply(setLegalLinksCommand);

		if (hasNotView()) {
			return;
		}

		for (AboutAppView view : views) {
			view.setLegalLinks(userAgreementUrl, privacyPolicyUrl);
		}

		viewCommands.afterApply(setLegalLinksCommand);
	}

	public class SetAppVersionCommand extends ViewCommand<AboutAppView> {
		public final String appVersion;

		SetAppVersionCommand(String appVersion) {
			super("setAppVersion", AddToEndSingleStrategy.class);

			this.appVersion = appVersion;
		}

		@Override
		public void apply(AboutAppView mvpView) {
			mvpView.setAppVersion(appVersion);
		}
	}

	public class SetLegalLinksCommand extends ViewCommand<AboutAppView> {
		public final String userAgreementUrl;
		public final String privacyPolicyUrl;

		SetLegalLinksCommand(String userAgreementUrl, String privacyPolicyUrl) {
			super("setLegalLinks", AddToEndSingleStrategy.class);

			this.userAgreementUrl = userAgreementUrl;
			this.privacyPolicyUrl = privacyPolicyUrl;
		}

		@Override
		public void apply(AboutAppView mvpView) {
			mvpView.setLegalLinks(userAgreementUrl, privacyPolicyUrl);
		}
	}
}
