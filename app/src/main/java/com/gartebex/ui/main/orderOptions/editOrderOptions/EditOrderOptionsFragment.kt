/*
 * Screen for editing one order's options. It passes the options from its arguments to its Moxy
 * presenter and shows them in a RecyclerView through RangeOptionsAdapter. Each checkbox change,
 * toolbar action and system back press goes to that presenter.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.models.ui.OrderOption
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.orderOptions.RangeOptionsAdapter
import moxy.presenter.InjectPresenter

class EditOrderOptionsFragment : BaseFragment(), EditOrderOptionsView {

    @InjectPresenter
    lateinit var presenter: EditOrderOptionsPresenter

    override val layoutResId: Int = R.layout.fragment_edit_order_options

    /**
     * Returning true marks the press as handled, so only the presenter's navigation runs.
     */
    override fun consumesBackPress(): Boolean {
        presenter.openOrderProcessing()
        return true
    }

    override fun showOrderOptions(optionsOrder: List<OrderOption>, sign: String) {
        // Needs the fragment's view to exist, otherwise the !! throws; each toggle reports the
        // option id and its new checked state.
        view?.findViewById<RecyclerView>(R.id.fragmentEditOrderOptionsOptionRecyclerView)!!
            .adapter = RangeOptionsAdapter(optionsOrder, sign,
            onOptionChecked = { id, checked -> presenter.setOptionChecked(id, checked) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter's first view attach, which shows options and starts
        // loading only when they are already set.
        arguments?.getParcelable<OptionsWithOrderId>("dataToChangeOptions")?.let {
            presenter.setOptions(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //для toolbar
        val toolbar = getView()?.findViewById<View>(R.id.rangeOptionsToolbarContainerView) as Toolbar
        setupToolbar(toolbar) { presenter.openOrderProcessing() }
    }
}
