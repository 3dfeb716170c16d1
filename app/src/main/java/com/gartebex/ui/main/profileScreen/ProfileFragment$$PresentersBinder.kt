/*
 * Lets Moxy link a ProfileFragment to its ProfilePresenter. Its single field entry, tagged
 * "presenter", stores the presenter into the fragment's presenter property on bind and reads that
 * same property back when asked to provide one.
 */
package com.gartebex.ui.main.profileScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment>> {
        // The capacity of 1 matches the single presenter field that is added.
        val presenterFields = ArrayList<PresenterField<in ProfileFragment>>(1)
        presenterFields.add(ProfilePresenterField())
        return presenterFields
    }

    inner class ProfilePresenterField : PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(view: ProfileFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(view: ProfileFragment): MvpPresenter<*> {
            return view.presenter
        }
    }
}
