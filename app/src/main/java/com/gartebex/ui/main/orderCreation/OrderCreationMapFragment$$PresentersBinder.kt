/*
 * Lets Moxy fill in the fragment's presenter property. getPresenterFields returns a single
 * binding. Its providePresenter gets the instance from the fragment's createPresenter. Its bind
 * casts whatever presenter Moxy hands back and stores it in the fragment's presenter property.
 */
package com.gartebex.ui.main.orderCreation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

public class `OrderCreationMapFragment$$PresentersBinder` : PresenterBinder<com.gartebex.ui.main.orderCreation.OrderCreationMapFragment>() {
  public override fun getPresenterFields(): List<PresenterField<in com.gartebex.ui.main.orderCreation.OrderCreationMapFragment>> =
      listOf(PresenterFieldBinding())

  /**
   * Declares the binding for the property named "presenter", with a null second argument and
   * OrderCreationMapPresenter as the class Moxy manages.
   */
  public inner class PresenterFieldBinding : PresenterField<com.gartebex.ui.main.orderCreation.OrderCreationMapFragment>("presenter", null, com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter::class.java) {
    public override fun bind(container: com.gartebex.ui.main.orderCreation.OrderCreationMapFragment, presenter: MvpPresenter<*>) {
      // The unchecked cast throws ClassCastException if Moxy supplies a presenter of any other
      // type.
      container.presenter = presenter as com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
    }

    public override fun providePresenter(delegated: com.gartebex.ui.main.orderCreation.OrderCreationMapFragment): MvpPresenter<*> = delegated.createPresenter()
  }
}
