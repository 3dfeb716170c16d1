/*
 * Lists what SlidingMenuPresenter can ask of the drawer. Moxy reads the annotations to decide
 * which calls are kept and replayed to a view that attaches later.
 */
package com.gartebex.ui.main.slidingMenu

import com.gartebex.model.AppModels
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.models.ui.MenuItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default each method keeps only its latest call, so a recreated view gets one value per
 * method.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SlidingMenuView : MvpView {
    fun showAppVersion(appVersion: String)
    fun showClientInfo(clientInfo: ClientInfo)
    fun showPaymentMethod(typePaymentMethod: AppModels.PaymentMethod)
    fun showLoyaltyProgram(loyaltyProgram: LoyaltyProgram)
    fun showBonusText(shareAndEarn: Boolean)
    fun showMenuItems(menuItems: List<MenuItem>)
    /**
     * Methods that share a tag replace each other. showContent and showEmptyState both use
     * "content", so only the later of the two is replayed, and the same holds for the hitchhiking,
     * promo and loading pairs.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showContent()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "content")
    fun showEmptyState()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "hitchhiking")
    fun showHitchhiking()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "hitchhiking")
    fun hideHitchhiking()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "promo")
    fun showPromo()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "promo")
    fun hidePromo()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()
    /**
     * A share request made while no view is attached is dropped, not replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun shareText(shareMessage: String)
}
