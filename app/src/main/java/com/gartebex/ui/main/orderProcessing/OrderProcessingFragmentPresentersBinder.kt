/*
 * Lets Moxy fill OrderProcessingFragment.presenter: one PresenterField names that field with no
 * tag and with OrderProcessingPresenter as its type, gets the instance from createPresenter and
 * assigns it in bind.
 */
package com.gartebex.ui.main.orderProcessing

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `OrderProcessingFragment$$PresentersBinder` : PresenterBinder<OrderProcessingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OrderProcessingFragment>> {
        val result = ArrayList<PresenterField<in OrderProcessingFragment>>(1)

        val presenter = PresenterFieldBinder()
        result.add(presenter)

        return result
    }

    inner class PresenterFieldBinder : PresenterField<OrderProcessingFragment>("presenter",
            null, OrderProcessingPresenter::class.java) {
        override fun bind(`object`: OrderProcessingFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any other presenter type.
            `object`.presenter = presenter as OrderProcessingPresenter
        }

        override fun providePresenter(`object`: OrderProcessingFragment): MvpPresenter<*> =
                `object`.createPresenter()
    }
}
