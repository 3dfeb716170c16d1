/*
 * Tells Moxy how to store the ServiceNotSupportedPresenter of
 * BaseServiceNotSupportedOverlayFragment. One field entry is keyed "presenter". Its bind casts the
 * presenter and writes it into the fragment's lateinit field, and its providePresenter returns
 * that same field.
 */
package com.gartebex.ui.common.serviceNotSupported

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BaseServiceNotSupportedOverlayFragment$$PresentersBinder` : PresenterBinder<BaseServiceNotSupportedOverlayFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BaseServiceNotSupportedOverlayFragment>> {
        val presenters = ArrayList<PresenterField<in BaseServiceNotSupportedOverlayFragment>>(1)
        presenters.add(ServiceNotSupportedPresenterField())
        return presenters
    }

    inner class ServiceNotSupportedPresenterField :
        PresenterField<BaseServiceNotSupportedOverlayFragment>("presenter", null, ServiceNotSupportedPresenter::class.java) {

        override fun bind(target: BaseServiceNotSupportedOverlayFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ServiceNotSupportedPresenter
        }

        override fun providePresenter(target: BaseServiceNotSupportedOverlayFragment): MvpPresenter<*> {
            // Reads the lateinit field directly; if bind has not yet set it, Kotlin throws
            // UninitializedPropertyAccessException.
            return target.presenter
        }
    }
}
