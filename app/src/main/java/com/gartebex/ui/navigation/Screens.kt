/*
 * Defines a Cicerone screen class for each fragment the app navigates to, plus Screens.createFrom,
 * which turns a string key back into a screen. Each screen builds a new fragment in getFragment.
 * Screens that carry data put it into the fragment's argument Bundle under a fixed key, which the
 * fragment must read back under the same name. Several screens with optional data write the
 * argument only when it is non-null, so the fragment finds no key at all. AgreementScreen and
 * LoginScreen instead store a null string under their key.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.models.ui.CarInfo
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.models.ui.TicketData
import com.gartebex.ui.main.aboutApp.AboutAppFragment
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment
import com.gartebex.ui.main.agreement.AgreementFragment
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import com.gartebex.ui.main.bonuses.typeVip.bonusHistory.BonusHistoryFragment
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.history.HistoryFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import com.gartebex.ui.main.login.LoginFragment
import com.gartebex.ui.main.myAddresses.MyAddressFragment
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment
import com.gartebex.ui.main.orderOptions.editOrderComment.EditOrderCommentFragment
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment
import com.gartebex.ui.main.ordersList.OrdersListFragment
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment
import com.gartebex.ui.main.profileScreen.ProfileFragment
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment
import com.gartebex.ui.main.promoCode.PromoCodeFragment
import com.gartebex.ui.main.rating.RatingFragment
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment
import com.gartebex.ui.main.settings.SettingsFragment
import com.gartebex.ui.main.splash.SplashFragment
import com.gartebex.ui.main.timePicker.TimePickerFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/** Rebuilds a screen from the key a screen hands on as the one to return to. */
object Screens {

    /**
     * Only these ten keys are known, and any other key yields null, which callers must handle. A
     * screen rebuilt from a key never carries arguments; for example, "orderCreationFragment"
     * gives an OrderCreationScreen without a previousScreenKey. The keys must match what screens
     * pass on, such as the "splashFragment" that SplashPresenter uses on failure.
     */
    @JvmStatic
    fun createFrom(key: String): SupportAppScreen? = when (key) {
        "splashFragment" -> SplashScreen()
        "departureMapFragment" -> DepartureMapScreen()
        "oneScreenOrderCreationFragment" -> OneScreenOrderCreation()
        "orderCreationFragment" -> OrderCreationScreen()
        "destinationAddressesFragment" -> DestinationAddressesScreen()
        "profileFragment" -> ProfileScreen()
        "myAddressFragment" -> MyAddressScreen()
        "bonusesRegistrationFragment" -> BonusesRegistrationScreen()
        "bonusesTypeBasicFragment" -> BonusesTypeBasicScreen()
        "bonusesTypeVipFragment" -> BonusesTypeVipScreen()
        else -> null
    }
}

/**
 * Replaces the fragment's arguments with a new Bundle filled by the lambda, so a second call would
 * discard what an earlier one stored. It returns the same fragment so calls can be chained.
 */
private fun <T : Fragment> T.withArguments(fill: Bundle.() -> Unit): T =
        apply { arguments = Bundle().apply(fill) }

/**
 * Argument-free screens only construct their fragment, and each getFragment call gives a new
 * instance.
 */
class SplashScreen : SupportAppScreen() { override fun getFragment(): Fragment = SplashFragment() }

/**
 * DepartureMapScreen and OneScreenOrderCreation are the two home screens that SplashPresenter
 * picks by theme.
 */
class DepartureMapScreen : SupportAppScreen() { override fun getFragment(): Fragment = DepartureMapFragment() }

class OneScreenOrderCreation : SupportAppScreen() { override fun getFragment(): Fragment = OneScreenOrderCreationFragment() }

/** previousScreenKey is set only when given, as the fragment passes it on only when present. */
class OrderCreationScreen(private val previousScreenKey: String? = null) : SupportAppScreen() {
    /**
     * withArguments is called on the fragment that apply exposes as its receiver. Its result is
     * ignored, and apply still returns that fragment.
     */
    override fun getFragment(): Fragment = OrderCreationMapFragment().apply {
        previousScreenKey?.let { key -> withArguments { putString("previousScreenKey", key) } }
    }
}

/**
 * The three geocoding screens build the same fragment through newInstance. Because they are
 * separate classes, Cicerone gives them different screen keys by default, while
 * GeocodingScreenData carries what differs.
 */
class AddressDepartureScreen(private val data: GeocodingScreenData) : SupportAppScreen() {
    override fun getFragment(): Fragment = GeocodingFragment.newInstance(data)
}

class AddressDestinationScreen(private val data: GeocodingScreenData) : SupportAppScreen() {
    override fun getFragment(): Fragment = GeocodingFragment.newInstance(data)
}

class MyAddressGeocodingScreen(private val data: GeocodingScreenData) : SupportAppScreen() {
    override fun getFragment(): Fragment = GeocodingFragment.newInstance(data)
}

/**
 * SearchOnMapScreenData is parcelled under "searchOnMapScreen", a key named after the screen
 * rather than the data.
 */
class SearchOnMapScreen(private val data: SearchOnMapScreenData) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            SearchOnMapFragment().withArguments { putParcelable("searchOnMapScreen", data) }
}

class DestinationAddressesScreen : SupportAppScreen() { override fun getFragment(): Fragment = DestinationAddressesFragment() }

class RangeOptionsScreen : SupportAppScreen() { override fun getFragment(): Fragment = RangeOptionsFragment() }

class TimePickerScreen : SupportAppScreen() { override fun getFragment(): Fragment = TimePickerFragment() }

/**
 * This is the root that SplashPresenter opens when the order history is not empty.
 */
class OrdersListScreen : SupportAppScreen() { override fun getFragment(): Fragment = OrdersListFragment() }

/**
 * OrderProcessingScreen and ChatScreen both store the order id under "idOrderInfo". Other order
 * screens use "orderId" or "idRoute", so each fragment must read its own screen's key.
 */
class OrderProcessingScreen(private val orderId: Long) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            OrderProcessingFragment().withArguments { putLong("idOrderInfo", orderId) }
}

class OrderWaitingScreen(private val carInfo: CarInfo) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            OrderWaitingFragment().withArguments { putParcelable("carInfo", carInfo) }
}

class OrderProlongationScreen(private val orderInfo: OrderInfo) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            OrderProlongationFragment().withArguments { putParcelable("orderProlongationData", orderInfo) }
}

/**
 * navigationType defaults to "regularNavigation" and is stored under "navigationType" next to the
 * id under "idRoute". RatingScreen has no default for it and stores its id under "orderId".
 */
class OrderCompletionScreen(
        private val orderId: Long,
        private val navigationType: String = "regularNavigation"
) : SupportAppScreen() {
    override fun getFragment(): Fragment = OrderCompletionFragment().withArguments {
        putLong("idRoute", orderId)
        putString("navigationType", navigationType)
    }
}

class RatingScreen(private val orderId: Long, private val navigationType: String) : SupportAppScreen() {
    override fun getFragment(): Fragment = RatingFragment().withArguments {
        putLong("orderId", orderId)
        putString("navigationType", navigationType)
    }
}

class ChatScreen(private val orderId: Long, private val chatPath: String) : SupportAppScreen() {
    override fun getFragment(): Fragment = ChatFragment().withArguments {
        putLong("idOrderInfo", orderId)
        putString("chatPath", chatPath)
    }
}

/**
 * OptionsWithOrderId here and CommentWithOrderId below are the same types that FailScreenData
 * carries as options and dataToReprocess.
 */
class EditOrderOptionsScreen(private val options: OptionsWithOrderId) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            EditOrderOptionsFragment().withArguments { putParcelable("dataToChangeOptions", options) }
}

class EditOrderCommentScreen(private val comment: CommentWithOrderId) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            EditOrderCommentFragment().withArguments { putParcelable("dataToChangeComment", comment) }
}

/** With an order the entrance of that order is edited, without one the given address. */
class AddressDetailsEditScreen(
        private val orderId: Long?,
        private val clientAddress: ClientAddress? = null
) : SupportAppScreen() {
    /**
     * Either, both or neither argument may be stored. With a null orderId the fragment finds no
     * "orderId" key at all, not a zero.
     */
    override fun getFragment(): Fragment = AddressDetailsEditFragment().withArguments {
        orderId?.let { putLong("orderId", it) }
        clientAddress?.let { putParcelable("clientAddress", it) }
    }
}

class ProcessingDestinationAddressScreen(
        private val orderId: Long,
        private val addresses: List<ClientAddress>
) : SupportAppScreen() {
    override fun getFragment(): Fragment = ProcessingDestinationAddressFragment().withArguments {
        putLong("orderId", orderId)
        // The list is copied into an array because Bundle has no put method for a plain List; an
        // empty list gives an empty array.
        putParcelableArray("addresses", addresses.toTypedArray())
    }
}

class AgreementScreen(private val backScreenKey: String?) : SupportAppScreen() {
    /**
     * Unlike the optional arguments elsewhere, a null backScreenKey is still stored, so the
     * fragment gets "isBackToScreenKey" mapped to null.
     */
    override fun getFragment(): Fragment =
            AgreementFragment().withArguments { putString("isBackToScreenKey", backScreenKey) }
}

class LoginScreen(private val backScreenKey: String?) : SupportAppScreen() {
    /**
     * Uses the same key as AgreementScreen, so both fragments read their return target under one
     * name.
     */
    override fun getFragment(): Fragment =
            LoginFragment().withArguments { putString("isBackToScreenKey", backScreenKey) }
}


/**
 * The whole ConfirmRegistrationScreenData goes under "confirmationInfo", and its serialCreator
 * CREATOR lets the fragment read it back.
 */
class ConfirmRegistrationScreen(private val data: ConfirmRegistrationScreenData) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            ConfirmRegistrationFragment().withArguments { putParcelable("confirmationInfo", data) }
}

/**
 * ProfileScreen, MyAddressScreen, HistoryScreen, SettingsScreen, AboutAppScreen and
 * PromoCodeScreen are opened without arguments from SlidingMenuPresenter's row handlers.
 */
class ProfileScreen : SupportAppScreen() { override fun getFragment(): Fragment = ProfileFragment() }

class EditProfileNameScreen : SupportAppScreen() { override fun getFragment(): Fragment = EditProfileNameFragment() }

class MyAddressScreen : SupportAppScreen() { override fun getFragment(): Fragment = MyAddressFragment() }

class MyAddressDetailsScreen(private val address: FavoriteAddress) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            MyAddressDetailsFragment().withArguments { putParcelable("myAddress", address) }
}

class HistoryScreen : SupportAppScreen() { override fun getFragment(): Fragment = HistoryFragment() }

class HistoryDetailsScreen(private val shortOrderInfo: ShortOrderInfo) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            HistoryDetailsFragment().withArguments { putParcelable("shortOrderInfo", shortOrderInfo) }
}

class SettingsScreen : SupportAppScreen() { override fun getFragment(): Fragment = SettingsFragment() }

class AboutAppScreen : SupportAppScreen() { override fun getFragment(): Fragment = AboutAppFragment() }

class PromoCodeScreen : SupportAppScreen() { override fun getFragment(): Fragment = PromoCodeFragment() }

/** With an order id the payment method of that order is changed, without one the saved choice. */
class PaymentSelectionScreen(private val orderId: Long? = null) : SupportAppScreen() {
    /**
     * As in OrderCreationScreen, withArguments runs on the apply receiver only for a non-null id,
     * so without one the fragment keeps its default null arguments.
     */
    override fun getFragment(): Fragment = PaymentSelectionFragment().apply {
        orderId?.let { id -> withArguments { putLong("orderId", id) } }
    }
}

class AdditionCardScreen(private val cardAdditionRef: CardAdditionRef) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            AdditionCardFragment().withArguments { putParcelable("cardAdditionRef", cardAdditionRef) }
}

class ReplenishmentSelectionScreen(private val method: CardPaymentMethod? = null) : SupportAppScreen() {
    /**
     * A null method leaves the fragment without arguments; otherwise the card goes under
     * "replenishmentMethod".
     */
    override fun getFragment(): Fragment = ReplenishmentSelectionFragment().apply {
        method?.let { card -> withArguments { putParcelable("replenishmentMethod", card) } }
    }
}

/**
 * SlidingMenuPresenter.onClientBonusClicked chooses among the three bonus screens by loyalty type
 * or error code, and createFrom can also rebuild all three from their keys.
 */
class BonusesRegistrationScreen : SupportAppScreen() { override fun getFragment(): Fragment = BonusesRegistrationFragment() }

class BonusesTypeBasicScreen : SupportAppScreen() { override fun getFragment(): Fragment = BonusesTypeBasicFragment() }

class BonusesTypeVipScreen : SupportAppScreen() { override fun getFragment(): Fragment = BonusesTypeVipFragment() }

class BonusHistoryScreen : SupportAppScreen() { override fun getFragment(): Fragment = BonusHistoryFragment() }

class BonusInfoScreen : SupportAppScreen() { override fun getFragment(): Fragment = BonusInfoFragment() }

/**
 * The referral code is stored as a plain string under "referralCode".
 */
class QrCodeGenerateScreen(private val referralCode: String) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            QrCodeGenerateFragment().withArguments { putString("referralCode", referralCode) }
}

class HitchhikingFilterScreen : SupportAppScreen() { override fun getFragment(): Fragment = HitchhikingFilterFragment() }

class MyOrdersScreen : SupportAppScreen() { override fun getFragment(): Fragment = MyOrdersFragment() }

class HitchhikingCreateTicketScreen(private val ticketData: TicketData? = null) : SupportAppScreen() {
    /**
     * Without ticket data the create screen starts with no arguments Bundle.
     */
    override fun getFragment(): Fragment = HitchhikingCreateTicketFragment().apply {
        ticketData?.let { data -> withArguments { putParcelable("dataForCreateTickets", data) } }
    }
}

/**
 * Unlike the create screen, the edit screen always requires a ticket and always stores it under
 * "clientTicket".
 */
class HitchhikingEditTicketScreen(private val ticket: ClientTicket) : SupportAppScreen() {
    override fun getFragment(): Fragment =
            HitchhikingEditTicketFragment().withArguments { putParcelable("clientTicket", ticket) }
}
