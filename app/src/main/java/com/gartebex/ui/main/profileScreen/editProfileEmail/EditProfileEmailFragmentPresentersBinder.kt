/*
 * Links EditProfileEmailFragment to Moxy's presenter handling through one field named "presenter"
 * of type EditProfileEmailPresenter. bind writes the presenter Moxy supplies into the fragment,
 * and providePresenter returns whatever the field holds.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditProfileEmailFragment$$PresentersBinder` : PresenterBinder<EditProfileEmailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EditProfileEmailFragment>> {
        return arrayListOf(EmailPresenterField())
    }

    inner class EmailPresenterField : PresenterField<EditProfileEmailFragment>("presenter", null, EditProfileEmailPresenter::class.java) {
        override fun bind(target: EditProfileEmailFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class declared for this field above.
            target.presenter = presenter as EditProfileEmailPresenter
        }

        override fun providePresenter(target: EditProfileEmailFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
