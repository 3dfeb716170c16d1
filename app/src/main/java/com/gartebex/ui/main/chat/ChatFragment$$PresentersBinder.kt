/*
 * Tells Moxy how to fill ChatFragment's presenter field. It registers one PresenterField, tagged
 * "presenter" and typed to ChatPresenter. bind writes the presenter that Moxy supplies into the
 * fragment, and providePresenter reads the fragment's current field.
 */
package com.gartebex.ui.main.chat

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChatFragment$$PresentersBinder` : PresenterBinder<ChatFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ChatFragment>> {
        val presenterBinders: MutableList<PresenterField<in ChatFragment>> = ArrayList(1)
        presenterBinders.add(ChatPresenterFieldBinder())
        return presenterBinders
    }

    inner class ChatPresenterFieldBinder : PresenterField<ChatFragment>("presenter", null, ChatPresenter::class.java) {
        override fun bind(target: ChatFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with ChatPresenter as its class.
            target.presenter = presenter as ChatPresenter
        }

        override fun providePresenter(delegateView: ChatFragment) = delegateView.presenter
    }
}
