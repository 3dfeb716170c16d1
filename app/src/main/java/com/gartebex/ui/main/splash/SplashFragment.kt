package com.gartebex.ui.main.splash

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter

/** Shows the loader while SplashPresenter prepares the first screen. */
class SplashFragment : BaseFragment(), MvpView {

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    override val layoutResId: Int = R.layout.fragment_splash
}
