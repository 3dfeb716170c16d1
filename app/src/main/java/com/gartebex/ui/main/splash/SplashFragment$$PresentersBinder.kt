/*
 * Registers SplashFragment's one presenter field with Moxy. getPresenterFields returns a single
 * binder under the tag "presenter", providePresenter reads the fragment's presenter property, and
 * bind writes the instance Moxy keeps into that property.
 */
package com.gartebex.ui.main.splash

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SplashFragment$$PresentersBinder` : PresenterBinder<SplashFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SplashFragment>> {
        val presenterBinders: MutableList<PresenterField<in SplashFragment>> = ArrayList(1)

        presenterBinders.add(SplashPresenterFieldBinder())

        return presenterBinders
    }

    inner class SplashPresenterFieldBinder : PresenterField<SplashFragment>("presenter", null, SplashPresenter::class.java) {
        override fun bind(target: SplashFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any presenter that is not a SplashPresenter.
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegateView: SplashFragment): MvpPresenter<*> {
            return delegateView.presenter
        }
    }
}
