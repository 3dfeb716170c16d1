/*
 * Tells Moxy how to put a FailScreenPresenter into FailScreenFragment. getPresenterFields lists
 * one field, tagged presenter, and its binder writes the presenter that Moxy supplies into the
 * fragment's lateinit field.
 */
package com.gartebex.ui.main.failScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FailScreenFragment$$PresentersBinder` : PresenterBinder<FailScreenFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FailScreenFragment>> {
        val presenters = ArrayList<PresenterField<in FailScreenFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<FailScreenFragment>("presenter", null, FailScreenPresenter::class.java) {
        override fun bind(target: FailScreenFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as FailScreenPresenter
        }

        override fun providePresenter(target: FailScreenFragment): MvpPresenter<*> = target.presenter
    }
}
