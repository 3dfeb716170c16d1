/*
 * On first attach it shows the app version and runs refresh. After that, bus events re-run
 * refresh, or redraw only the payment row on payment-method updates. refresh reads the profile
 * synchronously, chooses between the empty state and full content, and starts the loyalty and
 * hitchhiking loads through subscribe, whose results go to the view state. The row handlers each
 * push one screen on the Cicerone router. The bonus row first loads the loyalty program to pick
 * its screen, and the dispatcher row only publishes a bus event.
 */
package com.gartebex.ui.main.slidingMenu

import com.gartebex.LoyaltyProgramType
import com.gartebex.domain.CurrentService
import com.gartebex.domain.LogoutEvent
import com.gartebex.domain.ProfileRefreshEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.UpdatePaymentMethods
import com.gartebex.domain.repository.HitchhikeRepository
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AboutAppScreen
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.BonusesTypeBasicScreen
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import com.gartebex.ui.navigation.HistoryScreen
import com.gartebex.ui.navigation.HitchhikingFilterScreen
import com.gartebex.ui.navigation.MyAddressScreen
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.ProfileScreen
import com.gartebex.ui.navigation.PromoCodeScreen
import com.gartebex.ui.navigation.SettingsScreen
import com.gartebex.util.toHiveApiException
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** Fills the drawer and opens the screens of its rows. */
@InjectViewState
class SlidingMenuPresenter(
    private val router: Router,
    private val userSessionStore: UserSessionStore,
    private val profileUseCase: ProfileRepository,
    private val loyaltyProgramUseCase: LoyaltyRepository,
    private val appSettingsUseCase: PreferencesStore,
    private val serviceUseCase: ServiceUseCase,
    private val hitchhikeUseCase: HitchhikeRepository,
    private val rxBusCommon: RxBusCommon
) : BasePresenter<SlidingMenuView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null version name is shown as an empty string.
        viewState.showAppVersion(appSettingsUseCase.getAppVersionName() ?: "")
        refresh()
        // Profile refresh, logout and current-service events each trigger a full refresh,
        // including the avatar check and both loads.
        subscribeToEvent(rxBusCommon, ProfileRefreshEvent::class.java) { refresh() }
        subscribeToEvent(rxBusCommon, LogoutEvent::class.java) { refresh() }
        subscribeToEvent(rxBusCommon, CurrentService::class.java) { refresh() }
        // Payment updates redraw only the payment row, without reloading loyalty or hitchhiking.
        subscribeToEvent(rxBusCommon, UpdatePaymentMethods::class.java) { showPaymentMethod() }
    }

    private fun refresh() {
        // Client info is shown before the avatar check, so the empty state also gets the current
        // profile.
        viewState.showClientInfo(profileUseCase.getProfileInfo())
        // Unregistered users see neither the payment, bonus, dispatcher nor promo rows.
        if (!profileUseCase.isAvatarSet()) {
            viewState.showEmptyState()
            // Hitchhiking is hidden here because the status request below is never made on this
            // path.
            viewState.hideHitchhiking()
            return
        }
        viewState.showContent()
        showPaymentMethod()
        subscribe(loyaltyProgramUseCase.getLoyaltyProgram(), {
            viewState.showLoyaltyProgram(it)
        }, {
            Timber.e(it)
            // If the loyalty load fails, the bonus row falls back to its text form with
            // shareAndEarn set to true.
            viewState.showBonusText(true)
        })
        subscribe(hitchhikeUseCase.getHitchhikeStatus(), { available ->
            if (available) viewState.showHitchhiking() else viewState.hideHitchhiking()
        }, {
            Timber.e(it)
            // Any error hides hitchhiking, the same as an unavailable status.
            viewState.hideHitchhiking()
        })
    }

    private fun showPaymentMethod() {
        // The stored choice is copied field by field into a PaymentMethodNetworkModel so
        // AddressMappers can turn it into the view's PaymentMethod model.
        val selected = userSessionStore.getPaymentMethod()
        viewState.showPaymentMethod(
            AddressMappers.toPaymentMethodModel(
                PaymentMethodNetworkModel(selected.kind, selected.id, selected.name, selected.details)
            )
        )
    }

    fun onClientNameClicked() {
        // navigateTo puts the new screen on top of the current one, so Back returns to the current
        // screen.
        router.navigateTo(ProfileScreen())
    }

    fun onClientAddressClicked() {
        router.navigateTo(MyAddressScreen())
    }

    fun onClientHistoryClicked() {
        router.navigateTo(HistoryScreen())
    }

    fun onPaymentMethodClicked() {
        router.navigateTo(PaymentSelectionScreen())
    }

    fun onHitchhikingClicked() {
        router.navigateTo(HitchhikingFilterScreen())
    }

    fun onSettingsClicked() {
        router.navigateTo(SettingsScreen())
    }

    fun onAboutAppClicked() {
        router.navigateTo(AboutAppScreen())
    }

    fun onPromoClicked() {
        router.navigateTo(PromoCodeScreen())
    }

    /** VIP or basic program, or the referral registration (-60009), as on the promo code screen. */
    fun onClientBonusClicked() {
        // The loyalty program is requested again on each tap, not taken from refresh. A VIP type
        // opens the VIP screen, and every other type opens the basic one.
        subscribe(loyaltyProgramUseCase.getLoyaltyProgram(), { program ->
            if (program.lpType == LoyaltyProgramType.VIP.lpType) router.navigateTo(BonusesTypeVipScreen())
            else router.navigateTo(BonusesTypeBasicScreen())
        }, {
            Timber.e(it)
            // Any other error code falls back to the basic bonus screen, and so does an error that
            // toHiveApiException maps to null.
            if (it.toHiveApiException()?.errorCode == -60009) router.navigateTo(BonusesRegistrationScreen())
            else router.navigateTo(BonusesTypeBasicScreen())
        })
    }

    /** MainPresenter shows the confirmation dialog and places the call. */
    fun onCallDispatcherClicked() {
        rxBusCommon.publish(CallDispatcherRequestEvent())
    }
}
