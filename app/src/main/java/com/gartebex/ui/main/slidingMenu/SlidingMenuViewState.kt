/*
 * Implements SlidingMenuView for Moxy by turning every call into a ViewCommand and passing it to
 * run. run stores the command in the buffer and, if any view is attached, delivers it to all of
 * them. Each command's constructor fixes its tag and strategy, and these must match the
 * annotations on SlidingMenuView. Single-strategy commands are kept one per class, tag commands
 * one per tag, and ShareTextCommand not at all. A mismatch would make a recreated drawer replay a
 * different state than the one the presenter last set.
 */
package com.gartebex.ui.main.slidingMenu

import com.gartebex.model.AppModels
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.models.ui.MenuItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy

class SlidingMenuViewState : MvpViewState<SlidingMenuView>(), SlidingMenuView {
    private fun run(command: ViewCommand<SlidingMenuView>) {
        // Buffering comes before the no-view check, so while the drawer is detached the command is
        // still kept for replay, unless its strategy skips it.
        viewCommands.beforeApply(command); if (hasNotView()) return
        // afterApply is called only after every attached view has received the command.
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showAppVersion(appVersion: String) = run(ShowAppVersionCommand(appVersion))
    override fun showClientInfo(clientInfo: ClientInfo) = run(ShowClientInfoCommand(clientInfo))
    override fun showPaymentMethod(typePaymentMethod: AppModels.PaymentMethod) = run(ShowPaymentMethodCommand(typePaymentMethod))
    override fun showLoyaltyProgram(loyaltyProgram: LoyaltyProgram) = run(ShowLoyaltyProgramCommand(loyaltyProgram))
    override fun showBonusText(shareAndEarn: Boolean) = run(ShowBonusTextCommand(shareAndEarn))
    override fun showMenuItems(menuItems: List<MenuItem>) = run(ShowMenuItemsCommand(menuItems))
    override fun showContent() = run(ShowContentCommand())
    override fun showEmptyState() = run(ShowEmptyStateCommand())
    override fun showHitchhiking() = run(ShowHitchhikingCommand())
    override fun hideHitchhiking() = run(HideHitchhikingCommand())
    override fun showPromo() = run(ShowPromoCommand())
    override fun hidePromo() = run(HidePromoCommand())
    override fun showLoading() = run(ShowLoadingCommand())
    override fun hideLoading() = run(HideLoadingCommand())
    override fun shareText(shareMessage: String) = run(ShareTextCommand(shareMessage))

    /**
     * Single-strategy commands pass their method name as the tag, but AddToEndSingleStrategy
     * matches on the command class, so a new ShowAppVersionCommand replaces the buffered one
     * whatever its tag.
     */
    class ShowAppVersionCommand(val appVersion: String) : ViewCommand<SlidingMenuView>("showAppVersion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showAppVersion(appVersion)
    }
    class ShowClientInfoCommand(val clientInfo: ClientInfo) : ViewCommand<SlidingMenuView>("showClientInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showClientInfo(clientInfo)
    }
    class ShowPaymentMethodCommand(val typePaymentMethod: AppModels.PaymentMethod) : ViewCommand<SlidingMenuView>("showPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showPaymentMethod(typePaymentMethod)
    }
    class ShowLoyaltyProgramCommand(val loyaltyProgram: LoyaltyProgram) : ViewCommand<SlidingMenuView>("showLoyaltyProgram", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showLoyaltyProgram(loyaltyProgram)
    }
    class ShowBonusTextCommand(val shareAndEarn: Boolean) : ViewCommand<SlidingMenuView>("showBonusText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showBonusText(shareAndEarn)
    }
    class ShowMenuItemsCommand(val menuItems: List<MenuItem>) : ViewCommand<SlidingMenuView>("showMenuItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showMenuItems(menuItems)
    }
    /**
     * Both content commands carry the tag "content", so showing content removes a buffered empty
     * state and the reverse. Giving one a different tag would let both be replayed, in call order.
     */
    class ShowContentCommand : ViewCommand<SlidingMenuView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showContent()
    }
    class ShowEmptyStateCommand : ViewCommand<SlidingMenuView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showEmptyState()
    }
    /**
     * The hitchhiking pair works the same way: hideHitchhiking followed by showHitchhiking leaves
     * only ShowHitchhikingCommand in the buffer, so a reattached drawer shows the row.
     */
    class ShowHitchhikingCommand : ViewCommand<SlidingMenuView>("hitchhiking", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showHitchhiking()
    }
    class HideHitchhikingCommand : ViewCommand<SlidingMenuView>("hitchhiking", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.hideHitchhiking()
    }
    class ShowPromoCommand : ViewCommand<SlidingMenuView>("promo", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showPromo()
    }
    class HidePromoCommand : ViewCommand<SlidingMenuView>("promo", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.hidePromo()
    }
    /**
     * The loading pair likewise keeps only the latest of show and hide.
     */
    class ShowLoadingCommand : ViewCommand<SlidingMenuView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.showLoading()
    }
    class HideLoadingCommand : ViewCommand<SlidingMenuView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.hideLoading()
    }
    /**
     * SkipStrategy neither stores nor replays, so the share message reaches only views attached at
     * the moment of the call.
     */
    class ShareTextCommand(val shareMessage: String) : ViewCommand<SlidingMenuView>("shareText", SkipStrategy::class.java) {
        override fun apply(view: SlidingMenuView) = view.shareText(shareMessage)
    }
}
