/*
 * Buffers the payment selection commands for Moxy. Each interface call becomes a ViewCommand
 * object, is filed in the command queue by its strategy and is then applied to every attached
 * view. Commands of the AddToEndSingleStrategy classes stay queued, one per class, and are
 * replayed when a view attaches again; the SkipStrategy ones are not stored.
 */
package com.gartebex.ui.main.paymentMethods.selection

import com.gartebex.model.AppModels.PaymentMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class PaymentSelectionViewState : MvpViewState<PaymentSelectionView>(), PaymentSelectionView {
    /**
     * beforeApply runs first so the queue reflects the command even when no view is attached; with
     * no view attached the method returns before afterApply.
     */
    private fun run(command: ViewCommand<PaymentSelectionView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showPaymentMethods(paymentMethodList: List<PaymentMethod>) = run(ShowPaymentMethodsCommand(paymentMethodList))
    /**
     * Queued per class, so updateItemAt(2) followed by updateItemAt(5) leaves only the position 5
     * command to replay.
     */
    override fun updateItemAt(position: Int) = run(UpdateItemAtCommand(position))
    override fun hideAddPaymentViews() = run(HideAddPaymentViewsCommand())
    override fun hideRefreshing() = run(HideRefreshingCommand())
    override fun showOptionsDialog(paymentMethod: PaymentMethod) = run(ShowOptionsDialogCommand(paymentMethod))
    override fun showPayForDebtDialog(paymentMethod: PaymentMethod) = run(ShowPayForDebtDialogCommand(paymentMethod))
    override fun showNetworkError() = run(ShowNetworkErrorCommand())

    class ShowPaymentMethodsCommand(val paymentMethodList: List<PaymentMethod>) : ViewCommand<PaymentSelectionView>("showPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.showPaymentMethods(paymentMethodList)
    }
    class UpdateItemAtCommand(val position: Int) : ViewCommand<PaymentSelectionView>("updateItemAt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.updateItemAt(position)
    }
    class HideAddPaymentViewsCommand : ViewCommand<PaymentSelectionView>("hideAddPaymentViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.hideAddPaymentViews()
    }
    class HideRefreshingCommand : ViewCommand<PaymentSelectionView>("hideRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.hideRefreshing()
    }
    /**
     * Skip commands: with no view attached, a dialog request or network error is dropped for good.
     */
    class ShowOptionsDialogCommand(val paymentMethod: PaymentMethod) : ViewCommand<PaymentSelectionView>("showOptionsDialog", SkipStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.showOptionsDialog(paymentMethod)
    }
    class ShowPayForDebtDialogCommand(val paymentMethod: PaymentMethod) : ViewCommand<PaymentSelectionView>("showPayForDebtDialog", SkipStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.showPayForDebtDialog(paymentMethod)
    }
    class ShowNetworkErrorCommand : ViewCommand<PaymentSelectionView>("showNetworkError", SkipStrategy::class.java) {
        override fun apply(view: PaymentSelectionView) = view.showNetworkError()
    }
}
