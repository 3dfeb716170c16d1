package com.gartebex.ui.main.splash;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class SplashViewState extends MvpViewState<MvpView> implements MvpView {
}
