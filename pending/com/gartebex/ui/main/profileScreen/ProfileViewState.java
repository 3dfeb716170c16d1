package com.gartebex.ui.main.profileScreen;

import android.net.Uri;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {
	@Override
	public void showExitDialog() {
		ShowExitDialogCommand showExitDialogCommand = new ShowExitDialogCommand();
		viewCommands.beforeApply(showExitDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showExitDialog();
		}

		viewCommands.afterApply(showExitDialogCommand);
	}

	@Override
	public void showChangePhoneDialog() {
		ShowChangePhoneDialogCommand showChangePhoneDialogCommand = new ShowChangePhoneDialogCommand();
		viewCommands.beforeApply(showChangePhoneDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showChangePhoneDialog();
		}

		viewCommands.afterApply(showChangePhoneDialogCommand);
	}

	@Override
	public void showPhone(String phoneNumber) {
		ShowPhoneCommand showPhoneCommand = new ShowPhoneCommand(phoneNumber);
		viewCommands.beforeApply(showPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showPhone(phoneNumber);
		}

		viewCommands.afterApply(showPhoneCommand);
	}

	@Override
	public void showName(String name) {
		ShowNameCommand showNameCommand = new ShowNameCommand(name);
		viewCommands.beforeApply(showNameCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showName(name);
		}

		viewCommands.afterApply(showNameCommand);
	}

	@Override
	public void showHaveOrdersDialog() {
		ShowHaveOrdersDialogCommand showHaveOrdersDialogCommand = new ShowHaveOrdersDialogCommand();
		viewCommands.beforeApply(showHaveOrdersDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showHaveOrdersDialog();
		}

		viewCommands.afterApply(showHaveOrdersDialogCommand);
	}

	@Override
	public void showNoPhoto() {
		ShowNoPhotoCommand showNoPhotoCommand = new ShowNoPhotoCommand();
		viewCommands.beforeApply(showNoPhotoCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showNoPhoto();
		}

		viewCommands.afterApply(showNoPhotoCommand);
	}

	@Override
	public void showEmptyName() {
		ShowEmptyNameCommand showEmptyNameCommand = new ShowEmptyNameCommand();
		viewCommands.beforeApply(showEmptyNameCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showEmptyName();
		}

		viewCommands.afterApply(showEmptyNameCommand);
	}

	@Override
	public void showPhoto(Uri uri) {
		ShowPhotoCommand showPhotoCommand = new ShowPhotoCommand(uri);
		viewCommands.beforeApply(showPhotoCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showPhoto(uri);
		}

		viewCommands.afterApply(showPhotoCommand);
	}

	public class ShowExitDialogCommand extends ViewCommand<ProfileView> {
		ShowExitDialogCommand() {
			super("showExitDialog", SkipStrategy.class);
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showExitDialog();
		}
	}

	public class ShowChangePhoneDialogCommand extends ViewCommand<ProfileView> {
		ShowChangePhoneDialogCommand() {
			super("showChangePhoneDialog", SkipStrategy.class);
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showChangePhoneDialog();
		}
	}

	public class ShowPhoneCommand extends ViewCommand<ProfileView> {
		public final String phoneNumber;

		ShowPhoneCommand(String phoneNumber) {
			super("showPhone", AddToEndSingleStrategy.class);

			this.phoneNumber = phoneNumber;
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showPhone(phoneNumber);
		}
	}

	public class ShowNameCommand extends ViewCommand<ProfileView> {
		public final String name;

		ShowNameCommand(String name) {
			super("showName", AddToEndSingleStrategy.class);

			this.name = name;
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showName(name);
		}
	}

	public class ShowHaveOrdersDialogCommand extends ViewCommand<ProfileView> {
		ShowHaveOrdersDialogCommand() {
			super("showHaveOrdersDialog", SkipStrategy.class);
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showHaveOrdersDialog();
		}
	}

	public class ShowNoPhotoCommand extends ViewCommand<ProfileView> {
		ShowNoPhotoCommand() {
			super("showNoPhoto", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showNoPhoto();
		}
	}

	public class ShowEmptyNameCommand extends ViewCommand<ProfileView> {
		ShowEmptyNameCommand() {
			super("showEmptyName", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showEmptyName();
		}
	}

	public class ShowPhotoCommand extends ViewCommand<ProfileView> {
		public final Uri uri;

		ShowPhotoCommand(Uri uri) {
			super("showPhoto", AddToEndSingleStrategy.class);

			this.uri = uri;
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showPhoto(uri);
		}
	}
}
