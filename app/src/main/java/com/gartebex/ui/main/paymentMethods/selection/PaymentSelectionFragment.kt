/*
 * Shows the user's payment methods in a list and forwards every user action to the Moxy-injected
 * presenter, which calls back through the view methods. The order ID comes from the fragment
 * arguments in onCreate, before any views exist. The list field is bound in onViewCreated, and
 * showPaymentMethods installs a new adapter each time. updateItemAt therefore needs
 * showPaymentMethods to have run first. The two bottom-sheet dialogs work the same way: each
 * button closes the sheet and then calls one presenter action.
 */
package com.gartebex.ui.main.paymentMethods.selection

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.model.AppModels.DebtPaymentMethod
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.hide
import com.gartebex.util.onClick
import com.gartebex.util.showToast
import kotlinx.android.synthetic.main.dialog_options_payment.view.*
import kotlinx.android.synthetic.main.dialog_pay_for_debt.view.*
import kotlinx.android.synthetic.main.fragment_payment_selection.*
import moxy.presenter.InjectPresenter

class PaymentSelectionFragment : BaseFragment(), PaymentSelectionView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @InjectPresenter
    lateinit var presenter: PaymentSelectionPresenter

    private lateinit var paymentRecyclerView: RecyclerView

    override val layoutResId: Int = R.layout.fragment_payment_selection

    override fun hideAddPaymentViews() {
        paymentSelectionDivideAddView.hide()
        paymentSelectionAddImageView.hide()
        paymentSelectionAddTextView.hide()
    }

    /**
     * Casts the current adapter, so it expects a PaymentSelectionAdapter from showPaymentMethods
     * to be installed already.
     */
    override fun updateItemAt(position: Int) {
        (paymentRecyclerView.adapter as PaymentSelectionAdapter).updateItem(position)
    }

    override fun showPaymentMethods(paymentMethodList: List<PaymentMethod>) {
        // Each call replaces the whole adapter instead of updating the old one; item clicks go
        // straight to the presenter.
        paymentRecyclerView.adapter = PaymentSelectionAdapter(paymentMethodList) {
            presenter.onPaymentMethodClick(it)
        }
    }

    override fun showOptionsDialog(paymentMethod: PaymentMethod) {
        // Returns without showing anything when the fragment has no context, for example when it
        // is detached.
        val ctx = context ?: return
        val dialog = BottomSheetDialog(ctx)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_options_payment, null)
        (dialogLayout.parent as ViewGroup?)?.removeAllViews()

        val dismissImage = dialogLayout.paymentOptionTypeDismissImageView
        dismissImage.onClick { dialog.dismiss() }

        val useForPayView = dialogLayout.paymentOptionTypeUseForPayView
        // The sheet is dismissed before the presenter acts, so it is closed whatever the presenter
        // shows next.
        useForPayView.onClick {
            dialog.dismiss()
            presenter.selectForPayment(paymentMethod)
        }

        val deletePaymentMethodView = dialogLayout.paymentOptionDeletePaymentMethodView
        deletePaymentMethodView.onClick {
            dialog.dismiss()
            presenter.deletePaymentMethod(paymentMethod.id)
        }

        // Only a CardPaymentMethod fills the title, subtitle and icon; any other type keeps the
        // layout's own values.
        if (paymentMethod is CardPaymentMethod) {
            dialogLayout.paymentOptionTypeTitleTextView.setText(paymentMethod.title)
            dialogLayout.paymentOptionTypeAdditionalTitleTextView.setText(paymentMethod.additionalTitle)
            dialogLayout.paymentOptionTypeIconImageView.setImageResource(paymentMethod.iconRes)
        }

        // The layout was inflated with no parent, so it gets a parent container only here; the
        // transparent background must be set after setContentView.
        dialog.setContentView(dialogLayout)
        (dialogLayout.parent as ViewGroup?)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    override fun showNetworkError() {
        showToast(R.string.error_network)
    }

    /**
     * Always reports the back press as handled and leaves navigation to the presenter.
     */
    override fun consumesBackPress(): Boolean {
        presenter.onBack()
        return true
    }

    override fun hideRefreshing() {
        // Stops the spinner started by the swipe listener registered in onViewCreated.
        paymentSelectionSwipeLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, setOrderId is never called; getLong yields 0 when the
        // "orderId" key is absent.
        arguments?.let { bundle ->
            val orderId = bundle.getLong("orderId")
            presenter.setOrderId(orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { presenter.onBack() }

        // Kept in a field so the view callbacks can reach the list.
        paymentRecyclerView = paymentSelectionRecyclerView

        paymentSelectionAddTextView.onClick {
            presenter.onAddPaymentClick()
        }

        paymentSelectionSwipeLayout.setOnRefreshListener(
                PaymentRefreshListener(this)
        )
    }

    override fun showPayForDebtDialog(paymentMethod: PaymentMethod) {
        val ctx = context ?: return
        val dialog = BottomSheetDialog(ctx)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_pay_for_debt, null)
        (dialogLayout.parent as ViewGroup?)?.removeAllViews()

        val dismissImage = dialogLayout.payForDebtDismissImageView
        dismissImage.onClick { dialog.dismiss() }

        val deletePaymentMethodView = dialogLayout.payForDebtDeletePaymentMethodView
        deletePaymentMethodView.onClick {
            dialog.dismiss()
            presenter.deletePaymentMethod(paymentMethod.id)
        }

        val topUpPersonalAccountView = dialogLayout.payForDebtTopUpPersonalAccountView
        topUpPersonalAccountView.onClick {
            dialog.dismiss()
            // The top-up action runs only for a DebtPaymentMethod; for any other type the click
            // just closes the sheet.
            if (paymentMethod is DebtPaymentMethod) {
                presenter.topUpPersonalAccount(paymentMethod)
            }
        }

        if (paymentMethod is CardPaymentMethod) {
            dialogLayout.payForDebtTitleTextView.setText(paymentMethod.title)
            dialogLayout.payForDebtAdditionalTitleTextView.setText(paymentMethod.additionalTitle)
            dialogLayout.payForDebtIconImageView.setImageResource(paymentMethod.iconRes)
        }

        dialog.setContentView(dialogLayout)
        (dialogLayout.parent as ViewGroup?)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }
}
