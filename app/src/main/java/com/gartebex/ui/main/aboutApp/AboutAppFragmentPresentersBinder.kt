/*
 * Connects AboutAppFragment to its presenter for Moxy. getPresenterFields reports the single
 * injected field. AboutAppPresenterField writes the presenter passed to bind into the fragment's
 * presenter property and reads it back in providePresenter.
 */
package com.gartebex.ui.main.aboutApp

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AboutAppFragment$$PresentersBinder` : PresenterBinder<AboutAppFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AboutAppFragment>> {
        val presenters = ArrayList<PresenterField<in AboutAppFragment>>(1)
        presenters.add(AboutAppPresenterField())
        return presenters
    }

    inner class AboutAppPresenterField : PresenterField<AboutAppFragment>("presenter", null, AboutAppPresenter::class.java) {
        override fun bind(target: AboutAppFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter passed here being the AboutAppPresenter that this
            // field declares.
            target.presenter = presenter as AboutAppPresenter
        }

        override fun providePresenter(target: AboutAppFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
