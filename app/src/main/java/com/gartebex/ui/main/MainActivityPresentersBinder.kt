/*
 * Lets Moxy fill MainActivity.presenter: its one field binding casts and assigns the MainPresenter
 * that Moxy supplies, and providePresenter hands back the presenter the activity already holds.
 */
package com.gartebex.ui.main

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>(){
    override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
        return ArrayList<PresenterField<in MainActivity>>(1).apply { add(PresenterFieldBinding() ) }
    }
    inner class PresenterFieldBinding : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainPresenter
        }
        override fun providePresenter(target: MainActivity): MvpPresenter<*> {
            return target.presenter
        }
    }
}
