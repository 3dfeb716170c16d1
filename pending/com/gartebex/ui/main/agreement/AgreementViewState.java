package com.gartebex.ui.main.agreement;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AgreementViewState extends MvpViewState<AgreementView> implements AgreementView {
	@Override
	public void showAgreementLinks(String agreementUrl, String privacyUrl) {
		ShowAgreementLinksCommand showAgreementLinksCommand = new ShowAgreementLinksCommand(agreementUrl, privacyUrl);
		viewCommands.beforeApply(showAgreementLinksCommand);

		if (hasNotView()) {
			return;
		}

		for (AgreementView view : views) {
			view.showAgreementLinks(agreementUrl, privacyUrl);
		}

		viewCommands.afterApply(showAgreementLinksCommand);
	}

	public class ShowAgreementLinksCommand extends ViewCommand<AgreementView> {
		public final String agreementUrl;
		public final String privacyUrl;

		ShowAgreementLinksCommand(String agreementUrl, String privacyUrl) {
			super("showAgreementLinks", AddToEndSingleStrategy.class);

			this.agreementUrl = agreementUrl;
			this.privacyUrl = privacyUrl;
		}

		@Override
		public void apply(AgreementView mvpView) {
			mvpView.showAgreementLinks(agreementUrl, privacyUrl);
		}
	}
}
