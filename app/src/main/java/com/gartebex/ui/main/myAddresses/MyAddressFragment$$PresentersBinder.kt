/*
 * Binds the fragment's single presenter field for Moxy. It lists one field named "presenter" of
 * type MyAddressPresenter, stores the presenter Moxy supplies into the fragment, and returns the
 * fragment's current presenter when one is requested.
 */
package com.gartebex.ui.main.myAddresses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MyAddressFragment$$PresentersBinder` : PresenterBinder<MyAddressFragment>()
{
	override fun getPresenterFields(): List<PresenterField<in MyAddressFragment>> {
		return arrayListOf(PresenterFieldBinder())
	}

	inner class PresenterFieldBinder : PresenterField<MyAddressFragment>("presenter", null, MyAddressPresenter::class.java)
	{
		override fun bind(target: MyAddressFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as MyAddressPresenter
		}

		override fun providePresenter(delegated: MyAddressFragment): MvpPresenter<*> {
			return delegated.presenter
		}
	}
}
