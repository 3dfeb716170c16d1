/*
 * Connects RangeOptionsFragment's presenter property to Moxy. It reports one presenter field,
 * tagged "presenter" and typed RangeOptionsPresenter. bind stores the created instance in the
 * fragment, and providePresenter hands back the fragment's current one.
 */
package com.gartebex.ui.main.orderOptions

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `RangeOptionsFragment$$PresentersBinder` : PresenterBinder<RangeOptionsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RangeOptionsFragment>> {
        // One entry, matching the fragment's single @InjectPresenter field.
        val result: MutableList<PresenterField<in RangeOptionsFragment>> = ArrayList(1)
        result.add(PresenterFieldBinding())
        return result
    }

    inner class PresenterFieldBinding : PresenterField<RangeOptionsFragment>("presenter", null, RangeOptionsPresenter::class.java) {
        override fun bind(target: RangeOptionsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RangeOptionsPresenter
        }

        override fun providePresenter(delegateObject: RangeOptionsFragment): MvpPresenter<*> {
            return delegateObject.presenter
        }
    }
}
