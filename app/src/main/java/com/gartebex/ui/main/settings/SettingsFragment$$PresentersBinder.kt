/*
 * Lets Moxy set and read the single presenter field of SettingsFragment. Moxy asks
 * providePresenter for a presenter when it has none stored under the tag "presenter", and bind
 * writes back the SettingsPresenter it keeps.
 */
package com.gartebex.ui.main.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsFragment>> {
        val presenters = ArrayList<PresenterField<in SettingsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SettingsFragment>("presenter", null, SettingsPresenter::class.java) {
        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // SettingsPresenter.
            target.presenter = presenter as SettingsPresenter
        }

        override fun providePresenter(target: SettingsFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
