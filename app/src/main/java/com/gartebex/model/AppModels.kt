package com.gartebex.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import java.io.Serializable

/** What the backend offers the client to pay with. */
sealed class AppModels : Serializable {

    /** A way to pay: [kind] says which sort ("cash", "credit_card"...), [id] which one of that sort. */
    sealed class PaymentMethod : AppModels() {
        abstract val kind: String
        abstract val id: Long?
        abstract val title: String
        open val additionalTitle: String? get() = null
        @get:DrawableRes
        abstract val iconRes: Int
    }

    /** Cash, the method every service takes. */
    data class Cash(
        override val kind: String = "cash",
        override val id: Long? = null,
        val name: String? = null,
        val details: String? = null
    ) : PaymentMethod() {
        override val title: String get() = name.orEmpty()
        override val iconRes: Int get() = R.drawable.ic_payment_cash
    }

    /** A bank card: [name] is its masked number, [details] its payment system ("visa", "mastercard"...). */
    data class CardPaymentMethod(
        override val id: Long?,
        val name: String,
        val details: String?
    ) : PaymentMethod(), SerialParcelable {
        override val kind: String get() = "credit_card"
        val displayName: String get() = name
        @get:DrawableRes
        val cardIconResId: Int get() = cardIcon(details)
        override val title: String get() = name
        override val additionalTitle: String? get() = details
        override val iconRes: Int get() = cardIconResId

        companion object {
            @JvmField
            val CREATOR = serialCreator<CardPaymentMethod>()
        }
    }

    /** A card with an unpaid order on it; [details] tells the debt. */
    data class DebtPaymentMethod(
        override val id: Long?,
        val name: String,
        val details: String?
    ) : PaymentMethod() {
        override val kind: String get() = "debt"
        override val title: String get() = name
        override val additionalTitle: String? get() = details
        override val iconRes: Int get() = R.drawable.ic_payment_debt
    }

    /** A method the backend names itself, shown by its [text]. */
    data class TextPaymentMethod(
        override val kind: String,
        override val id: Long?,
        val text: String,
        @DrawableRes override val iconRes: Int
    ) : PaymentMethod() {
        override val title: String get() = text
    }

    /** A method shown by a title from the app's strings followed by its [name]. */
    data class ResourcePaymentMethod(
        override val kind: String,
        override val id: Long?,
        @StringRes val titleResId: Int,
        val name: String,
        @DrawableRes override val iconRes: Int
    ) : PaymentMethod() {
        override val title: String get() = name
    }

    /** The client's personal account: its [balance], with the map [zoom] and search [radius] (metres) that come along. */
    data class PersonalAccountModel(val balance: Float, val zoom: Float, val radius: Int) : PaymentMethod() {
        override val kind: String get() = "personal_account"
        override val id: Long? get() = null
        override val title: String get() = balance.toString()
        override val iconRes: Int get() = R.drawable.ic_payment_personal_account
    }

    companion object {
        @DrawableRes
        fun cardIcon(paymentSystem: String?): Int = when (paymentSystem?.lowercase()) {
            "visa" -> R.drawable.ic_card_visa
            "mastercard" -> R.drawable.ic_card_mastercard
            else -> R.drawable.ic_card_other
        }
    }
}
