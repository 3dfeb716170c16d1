/*
 * Binds LoginFragment's presenter field for Moxy through a single PresenterField named
 * "presenter". Its bind stores the supplied LoginPresenter in the fragment, and providePresenter
 * returns the field's current value.
 */
package com.gartebex.ui.main.login

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment?>() {
    inner class PresenterBinding
        : PresenterField<LoginFragment?>("presenter", null, LoginPresenter::class.java) {
        override fun bind(delegate: LoginFragment?, presenter: MvpPresenter<*>?) {
            // Throws if Moxy passes a null fragment, and the cast fails for any presenter that is
            // not a LoginPresenter.
            delegate!!.presenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegate: LoginFragment?): MvpPresenter<*> {
            return delegate!!.presenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in LoginFragment?>> {
        return object : ArrayList<PresenterField<in LoginFragment?>>(1) {
            init {
                add(PresenterBinding())
            }
        }
    }
}
