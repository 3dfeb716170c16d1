/*
 * Acts as ReplenishmentSelectionView for the presenter. Each view method builds a command and
 * passes it to run, which lets the command's strategy update the queue and then applies it to
 * every attached view. Moxy replays that queue to views that attach later, so the strategy chosen
 * per command decides what a recreated screen shows.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import com.gartebex.model.AppModels.PaymentMethod
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class ReplenishmentSelectionViewState : MvpViewState<ReplenishmentSelectionView>(), ReplenishmentSelectionView {
    private fun run(command: ViewCommand<ReplenishmentSelectionView>) {
        // beforeApply runs before the early return, so a call made while no view is attached is
        // still stored when its strategy keeps it.
        viewCommands.beforeApply(command); if (hasNotView()) return
        // afterApply runs only after delivery and gives the strategy a chance to drop the command.
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showBalance(sum: Float) = run(ShowBalanceCommand(sum))
    override fun showPaymentMethods(paymentMethodList: List<PaymentMethod>) = run(ShowPaymentMethodsCommand(paymentMethodList))
    override fun selectPaymentMethod(position: Int) = run(SelectPaymentMethodCommand(position))
    override fun showGoToPayButton() = run(ShowGoToPayButtonCommand())
    override fun hideGoToPayButton() = run(HideGoToPayButtonCommand())
    override fun showSuccessDialog() = run(ShowSuccessDialogCommand())

    /**
     * A newer balance replaces the queued one; sending 12.5 and then 40.0 leaves only 40.0 for
     * replay.
     */
    class ShowBalanceCommand(val sum: Float) : ViewCommand<ReplenishmentSelectionView>("showBalance", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReplenishmentSelectionView) = view.showBalance(sum)
    }
    class ShowPaymentMethodsCommand(val paymentMethodList: List<PaymentMethod>) : ViewCommand<ReplenishmentSelectionView>("showPaymentMethods", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReplenishmentSelectionView) = view.showPaymentMethods(paymentMethodList)
    }
    /**
     * Stores only the index, so on replay the view marks that index in whatever list it holds at
     * that moment.
     */
    class SelectPaymentMethodCommand(val position: Int) : ViewCommand<ReplenishmentSelectionView>("selectPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReplenishmentSelectionView) = view.selectPaymentMethod(position)
    }
    /**
     * Both button commands carry the tag goToPayButton, and AddToEndSingleTagStrategy removes any
     * queued command with that tag before adding. A hide followed by a show therefore leaves only
     * the show.
     */
    class ShowGoToPayButtonCommand : ViewCommand<ReplenishmentSelectionView>("goToPayButton", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ReplenishmentSelectionView) = view.showGoToPayButton()
    }
    class HideGoToPayButtonCommand : ViewCommand<ReplenishmentSelectionView>("goToPayButton", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ReplenishmentSelectionView) = view.hideGoToPayButton()
    }
    /**
     * SkipStrategy neither stores nor replays, so if no view is attached when payment succeeds,
     * the dialog is not shown.
     */
    class ShowSuccessDialogCommand : ViewCommand<ReplenishmentSelectionView>("showSuccessDialog", SkipStrategy::class.java) {
        override fun apply(view: ReplenishmentSelectionView) = view.showSuccessDialog()
    }
}
