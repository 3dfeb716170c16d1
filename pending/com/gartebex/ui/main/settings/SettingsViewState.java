package com.gartebex.ui.main.settings;

import com.gartebex.models.ui.Language;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SettingsViewState extends MvpViewState<SettingsView> implements SettingsView {
	@Override
	public void setSmsDisabled(boolean smsEnabled) {
		SetSmsDisabledCommand setSmsDisabledCommand = new SetSmsDisabledCommand(smsEnabled);
		viewCommands.beforeApply(setSmsDisabledCommand);

		if (hasNotView()) {
			return;
		}

		for (SettingsView view : views) {
			view.setSmsDisabled(smsEnabled);
		}

		viewCommands.afterApply(setSmsDisabledCommand);
	}

	@Override
	public void setVoiceDisabled(boolean voiceEnabled) {
		SetVoiceDisabledCommand setVoiceDisabledCommand = new SetVoiceDisabledCommand(voiceEnabled);
		viewCommands.beforeApply(setVoiceDisabledCommand);

		if (hasNotView()) {
			return;
		}

		for (SettingsView view : views) {
			view.setVoiceDisabled(voiceEnabled);
		}

		viewCommands.afterApply(setVoiceDisabledCommand);
	}

	@Override
	public void setLocationEnabled(boolean locationEnabled) {
		SetLocationEnabledCommand setLocationEnabledCommand = new SetLocationEnabledCommand(locationEnabled);
		viewCommands.beforeApply(setLocationEnabledCommand);

		if (hasNotView()) {
			return;
		}

		for (SettingsView view : views) {
			view.setLocationEnabled(locationEnabled);
		}

		viewCommands.afterApply(setLocationEnabledCommand);
	}

	@Override
	public void showSelectedLanguage(String language) {
		ShowSelectedLanguageCommand showSelectedLanguageCommand = new ShowSelectedLanguageCommand(language);
		viewCommands.beforeApply(showSelectedLanguageCommand);

		if (hasNotView()) {
			return;
		}

		for (SettingsView view : views) {
			view.showSelectedLanguage(language);
		}

		viewCommands.afterApply(showSelectedLanguageCommand);
	}

	@Override
	public void showLanguageDialog(java.util.List languageList) {
		ShowLanguageDialogCommand showLanguageDialogCommand = new ShowLanguageDialogCommand(languageList);
		viewCommands.beforeApply(showLanguageDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (SettingsView view : views) {
			view.showLanguageDialog(languageList);
		}

		viewCommands.afterApply(showLanguageDialogCommand);
	}

	@Override
	public void applyLanguage(String selectedLanguage) {
		ApplyLanguageCommand applyLanguageCommand = new ApplyLanguageCommand(selectedLanguage);
		viewCommands.beforeApply(applyLanguageCommand);

		if (hasNotView()) {
			return;
		}

		for (SettingsView view : views) {
			view.applyLanguage(selectedLanguage);
		}

		viewCommands.afterApply(applyLanguageCommand);
	}

	public class SetSmsDisabledCommand extends ViewCommand<SettingsView> {
		public final boolean smsEnabled;

		SetSmsDisabledCommand(boolean smsEnabled) {
			super("setSmsDisabled", AddToEndSingleStrategy.class);

			this.smsEnabled = smsEnabled;
		}

		@Override
		public void apply(SettingsView mvpView) {
			mvpView.setSmsDisabled(smsEnabled);
		}
	}

	public class SetVoiceDisabledCommand extends ViewCommand<SettingsView> {
		public final boolean voiceEnabled;

		SetVoiceDisabledCommand(boolean voiceEnabled) {
			super("setVoiceDisabled", AddToEndSingleStrategy.class);

			this.voiceEnabled = voiceEnabled;
		}

		@Override
		public void apply(SettingsView mvpView) {
			mvpView.setVoiceDisabled(voiceEnabled);
		}
	}

	public class SetLocationEnabledCommand extends ViewCommand<SettingsView> {
		public final boolean locationEnabled;

		SetLocationEnabledCommand(boolean locationEnabled) {
			super("setLocationEnabled", AddToEndSingleStrategy.class);

			this.locationEnabled = locationEnabled;
		}

		@Override
		public void apply(SettingsView mvpView) {
			mvpView.setLocationEnabled(locationEnabled);
		}
	}

	public class ShowSelectedLanguageCommand extends ViewCommand<SettingsView> {
		public final String language;

		ShowSelectedLanguageCommand(String language) {
			super("showSelectedLanguage", AddToEndSingleStrategy.class);

			this.language = language;
		}

		@Override
		public void apply(SettingsView mvpView) {
			mvpView.showSelectedLanguage(language);
		}
	}

	public class ShowLanguageDialogCommand extends ViewCommand<SettingsView> {
		public final java.util.List languageList;

		ShowLanguageDialogCommand(java.util.List languageList) {
			super("showLanguageDialog", SkipStrategy.class);

			this.languageList = languageList;
		}

		@Override
		public void apply(SettingsView mvpView) {
			mvpView.showLanguageDialog(languageList);
		}
	}

	public class ApplyLanguageCommand extends ViewCommand<SettingsView> {
		public final String selectedLanguage;

		ApplyLanguageCommand(String selectedLanguage) {
			super("applyLanguage", SkipStrategy.class);

			this.selectedLanguage = selectedLanguage;
		}

		@Override
		public void apply(SettingsView mvpView) {
			mvpView.applyLanguage(selectedLanguage);
		}
	}
}
