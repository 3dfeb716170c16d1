package com.gartebex.ui.main.bonuses.qrCodeGenerate;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class QrCodeGenerateViewState extends MvpViewState<QrCodeGenerateView> implements QrCodeGenerateView {
	@Override
	public void showQrCode(String referralCode) {
		ShowQrCodeCommand showQrCodeCommand = new ShowQrCodeCommand(referralCode);
		viewCommands.beforeApply(showQrCodeCommand);

		if (hasNotView()) {
			return;
		}

		for (QrCodeGenerateView view : views) {
			view.showQrCode(referralCode);
		}

		viewCommands.afterApply(showQrCodeCommand);
	}

	public class ShowQrCodeCommand extends ViewCommand<QrCodeGenerateView> {
		public final String referralCode;

		ShowQrCodeCommand(String referralCode) {
			super("showQrCode", AddToEndSingleStrategy.class);

			this.referralCode = referralCode;
		}

		@Override
		public void apply(QrCodeGenerateView mvpView) {
			mvpView.showQrCode(referralCode);
		}
	}
}
