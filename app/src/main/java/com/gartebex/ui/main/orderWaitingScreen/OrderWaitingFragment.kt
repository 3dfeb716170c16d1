/*
 * Shows the assigned car's color, brand and registration number while the client waits, and passes
 * the exit button to OrderWaitingPresenter. The CarInfo comes from the "carInfo" argument and
 * reaches the presenter in onCreate. The presenter later calls showCarInfo back from its first
 * view attach.
 */
package com.gartebex.ui.main.orderWaitingScreen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.CarInfo
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.onClick
import moxy.presenter.InjectPresenter

class OrderWaitingFragment : BaseFragment(), OrderWaitingView {

    override val layoutResId: Int = R.layout.fragment_taxi_waiting

    @InjectPresenter
    lateinit var presenter: OrderWaitingPresenter

    /**
     * requireView throws if this runs while the fragment has no view; each TextView is looked up
     * again on every call.
     */
    override fun showCarInfo(carInfo: CarInfo) {
        requireView().findViewById<TextView>(R.id.taxiWaitingCarColorTextView).text = carInfo.color
        requireView().findViewById<TextView>(R.id.taxiWaitingCarBrandTextView).text = carInfo.brand
        requireView().findViewById<TextView>(R.id.taxiWaitingCarRegNumTextView).text = carInfo.regNum
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument setCarInfo is never called, so the presenter shows no car and
        // never polls the order.
        arguments?.getParcelable<CarInfo>("carInfo")?.let {
            presenter.setCarInfo(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exit only notifies the presenter, which waits for its paid check before replacing this
        // screen.
        requireView().findViewById<View>(R.id.taxiWaitingReportExitButton).onClick {
            presenter.onExitClick()
        }
    }

}
