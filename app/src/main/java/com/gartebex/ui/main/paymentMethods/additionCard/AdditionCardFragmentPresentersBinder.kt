/*
 * Binds the fragment's presenter field for Moxy. It declares one PresenterField named "presenter",
 * with a null tag, for AdditionCardPresenter. bind writes the presenter it is given into the
 * fragment's lateinit field. providePresenter returns whatever that field currently holds.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdditionCardFragment$$PresentersBinder`() : moxy.PresenterBinder<AdditionCardFragment>() {

    inner class AdditionCardPresenterField: moxy.presenter.PresenterField<AdditionCardFragment>("presenter", null, com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardPresenter::class.java ) {
        override fun bind(delegated: AdditionCardFragment, presenter: MvpPresenter<*>) {
                with(delegated) {
                    // The cast matches the presenter class declared for this field.
                    this.presenter = (presenter as com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardPresenter)
                }
            }

        override fun providePresenter(delegated: AdditionCardFragment): com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardPresenter {
                with(delegated) {
                    return presenter
                }
            }

    }



    /**
     * The list has a single entry, so this one field is the only one bound for the fragment.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in AdditionCardFragment>> {
        val item = java.util.ArrayList<moxy.presenter.PresenterField<in AdditionCardFragment>>(1) 
        item.add(AdditionCardPresenterField())
        return item
    }
}
