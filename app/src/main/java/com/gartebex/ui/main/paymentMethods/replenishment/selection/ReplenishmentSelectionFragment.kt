/*
 * Shows a list of payment methods to pick from for a replenishment and passes user actions to
 * ReplenishmentSelectionPresenter, which drives the screen back through the view methods. The card
 * method from the arguments reaches the presenter in onCreate, before any view exists.
 * onViewCreated must run before showPaymentMethods, because it assigns paymentRecyclerView.
 * showPaymentMethods must run before selectPaymentMethod, because it installs the adapter that
 * selection relies on.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_replenishment_selection.*
import moxy.presenter.InjectPresenter

class ReplenishmentSelectionFragment : BaseFragment(), ReplenishmentSelectionView {

    @InjectPresenter
    lateinit var presenter: ReplenishmentSelectionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the method before any view exists; without the argument setMethod is
        // never called.
        arguments?.getParcelable<CardPaymentMethod>("replenishmentMethod")?.let { cardPaymentMethod ->
            presenter.setMethod(cardPaymentMethod)
        }
    }

    override val layoutResId = R.layout.fragment_replenishment_selection

    /**
     * Assigned in onViewCreated and read by showPaymentMethods and selectPaymentMethod.
     */
    private lateinit var paymentRecyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { presenter.onBackClick() }
        // Any view command that reaches paymentRecyclerView before this assignment throws
        // UninitializedPropertyAccessException.
        paymentRecyclerView = requireView().findViewById(R.id.replenishmentSelectionRecyclerView)
        val actionTextView = requireView().findViewById<View>(R.id.replenishmentSelectionGoToPayTextView)
        // The presenter decides what paying means; this view only toggles the button through
        // showGoToPayButton and hideGoToPayButton.
        ViewUtils.setOnClickListener(actionTextView) {
            presenter.onGoToPayClick()
        }
    }

    override fun showPaymentMethods(paymentMethodList: List<PaymentMethod>) {
        // Each call builds a new adapter, replacing the old one along with its selection.
        paymentRecyclerView.adapter = ReplenishmentSelectionAdapter(paymentMethodList, {
            // The adapter's item click value goes to onPaymentMethodClick, while the second
            // callback reports the add-method action with no value.
            presenter.onPaymentMethodClick(it)
        }, {
            presenter.onAddMethodClick()
        })
    }

    override fun showSuccessDialog() {
        val builder = AlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.successful_debt_pay_dialog_title))
        builder.setMessage(getString(R.string.successful_debt_pay))
        builder.setPositiveButtonText(getString(R.string.successful_debt_pay_dialog_ok_text))
        // Tapping OK hands control back to the presenter through onSuccessDialogOk, so the next
        // step is chosen there.
        builder.setPositiveClickListener {
            presenter.onSuccessDialogOk()
        }
        // Each call builds and shows a new dialog, so two calls leave two dialogs on screen.
        builder.create().show()
    }

    /**
     * This cast fails until showPaymentMethods has set an adapter.
     */
    override fun selectPaymentMethod(position: Int) {
        (paymentRecyclerView.adapter as ReplenishmentSelectionAdapter).selectItem(position)
    }

    override fun showGoToPayButton() {
        ViewUtils.show(replenishmentSelectionGoToPayTextView)
    }

    override fun hideGoToPayButton() {
        ViewUtils.hide(replenishmentSelectionGoToPayTextView)
    }

    override fun showBalance(sum: Float) {
        // Float is printed with toString, so 150 shows as "150.0₽".
        replenishmentSelectionBalanceTextView.text = "$sum₽"
    }
}
