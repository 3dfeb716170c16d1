/*
 * Links EditProfileNameFragment to Moxy through one field named "presenter" of type
 * EditProfileNamePresenter. bind stores the presenter Moxy supplies in that field, and
 * providePresenter returns the field's current value.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditProfileNameFragment$$PresentersBinder` : PresenterBinder<EditProfileNameFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileNameFragment>> {
        return arrayListOf(NamePresenterField())
    }

    inner class NamePresenterField : PresenterField<EditProfileNameFragment>("presenter", null, EditProfileNamePresenter::class.java) {
        override fun bind(target: EditProfileNameFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared for this field above.
            target.presenter = presenter as EditProfileNamePresenter
        }

        override fun providePresenter(target: EditProfileNameFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
