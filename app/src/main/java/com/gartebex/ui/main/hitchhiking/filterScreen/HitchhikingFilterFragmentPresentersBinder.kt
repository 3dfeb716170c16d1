/*
 * Lets Moxy bind the fragment's presenter field: it supplies one field descriptor for `presenter`,
 * which assigns and reads back HitchhikingFilterPresenter.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HitchhikingFilterFragment$$PresentersBinder` : PresenterBinder<HitchhikingFilterFragment>() {

    /**
     * The list is sized for its single entry, since the fragment has one injected presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in HitchhikingFilterFragment>> {
        val presenterFields = ArrayList<PresenterField<in HitchhikingFilterFragment>>(1)
        presenterFields.add(FilterPresenterField())
        return presenterFields
    }

    /**
     * Describes the field by name and presenter class, with a null tag.
     */
    inner class FilterPresenterField : PresenterField<HitchhikingFilterFragment>("presenter", null, HitchhikingFilterPresenter::class.java) {
        /**
         * The cast throws ClassCastException if a presenter of another type is passed in.
         */
        public override fun bind(delegated: HitchhikingFilterFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as HitchhikingFilterPresenter
        }

        override fun providePresenter(delegated: HitchhikingFilterFragment): MvpPresenter<*> {
            return delegated.presenter
        }
    }

}
