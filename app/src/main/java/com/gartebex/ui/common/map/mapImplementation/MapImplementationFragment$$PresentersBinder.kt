/*
 * Tells Moxy how to supply and store the presenter of MapImplementationFragment. One field entry,
 * keyed "presenter", is registered for MapImplementationPresenter. Its providePresenter asks the
 * fragment's createPresenter for the instance, and bind casts the result and writes it into the
 * fragment's presenter property.
 */
package com.gartebex.ui.common.map.mapImplementation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MapImplementationFragment$$PresentersBinder` : PresenterBinder<MapImplementationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MapImplementationFragment>> {
        val presenters = ArrayList<PresenterField<in MapImplementationFragment>>(1)
        presenters.add(MapImplementationPresenterField())
        return presenters
    }

    inner class MapImplementationPresenterField : PresenterField<MapImplementationFragment>("presenter", null, MapImplementationPresenter::class.java) {

        override fun bind(target: MapImplementationFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another class is passed in.
            target.presenter = presenter as MapImplementationPresenter
        }

        override fun providePresenter(target: MapImplementationFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
