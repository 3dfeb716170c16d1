/*
 * Keeps the client's registration, language, payment choice, profile, contact and location flags
 * in a binary preferences store built once in the constructor. Each setter opens its own editor,
 * writes one key and applies it, and each getter returns a fixed default when the key is absent. A
 * few setters also send the value to Crashlytics. clear() wipes everything in a single edit and
 * then writes back the values it read beforehand, and the client-info pair converts between
 * ClientInfo and its stored model.
 */
package com.gartebex.data.repositories.dataSourceImpl

import android.content.Context
import android.net.Uri
import com.ironz.binaryprefs.BinaryPreferencesBuilder
import com.ironz.binaryprefs.Preferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartebex.domain.datasource.PreferencesDataSource
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.preferences.ClientInfoPreferenceModel
import com.gartebex.models.preferences.PaymentMethodPreferenceModel as PaymentMethodPreferencesModel

/**
 * Client settings live in the private "com.gartebex.client" file. The three model keys are
 * registered with their classes before the preferences are built.
 */
class ClientPreferencesDataSourceImpl constructor(context: Context) : PreferencesDataSource{

    /**
     * Assigned once in init. Every accessor below reads or writes through it, so the key strings
     * must match exactly between each getter and setter.
     */
    private val preferences : Preferences
    init {
        val builder = BinaryPreferencesBuilder(context)
        // The old SharedPreferences file is handed to the builder for migration before build(), so
        // values saved there can be read through the new store.
        builder.migrateFrom(context.getSharedPreferences("com.gartebex.client", Context.MODE_PRIVATE))

        builder.registerPersistable("clientInfo", ClientInfoPreferenceModel::class.java)
        builder.registerPersistable("selectedPaymentMethod", PaymentMethodPreferencesModel::class.java)
        builder.registerPersistable("selectedPaymentMethodByUser", PaymentMethodPreferencesModel::class.java)

        preferences = builder.build()
    }

    /**
     * An unregistered client reads as 0.
     */
    override fun getRegId(): Long = preferences.getLong("regIdClient", 0L)!!

    /**
     * Writes the key that getRegId reads. Storing 0 makes the client read as unregistered.
     */
    fun setRegIdClient(regIdClient: Long) {
        preferences.edit().run {
            putLong("regIdClient", regIdClient)
            apply()
        }
    }

    /**
     * A missing key gives an empty string, never null.
     */
    override fun getRegKey(): String = preferences.getString("regKeyClient", null) ?: ""

    fun setReferralCode(code: String?) = preferences.edit().putString("referralCode", code).apply()

    fun getReferralCode(): String? = preferences.getString("referralCode", null)

    /**
     * Writes the same "regKeyClient" key that getRegKey reads.
     */
    fun setRegKey(secretKey: String) = preferences.edit().putString("regKeyClient", secretKey).apply()

    /**
     * Stores the ISO string under "countries". No method in this class reads that key back.
     */
    fun setCountries(selectedIso: String) = preferences.edit().putString("countries", selectedIso).apply()

    /**
     * Defaults to "en" when unset.
     */
    override fun getLanguageAcronym(): String = preferences.getString("language acronyme", "en") ?: ""

    /**
     * The key contains a space. getLanguageAcronym and clear() use the same spelling, so all three
     * must change together.
     */
    fun setLanguageAcronym(languageAcronym: String) = preferences.edit().putString("language acronyme", languageAcronym).apply()

    /**
     * Returns a cash method when nothing has been stored.
     */
    fun getSelectedPaymentMethod(): PaymentMethodPreferencesModel =
        preferences.getPersistable("selectedPaymentMethod", PaymentMethodPreferencesModel(kind = "cash"))

    fun setSelectedPaymentMethod(selectedPaymentMethod: PaymentMethodPreferencesModel) =
        preferences.edit().putPersistable("selectedPaymentMethod", selectedPaymentMethod).apply()

    /**
     * Defaults are chained. With no user choice stored, the stored selected method is returned,
     * and if that is also missing, cash is returned.
     */
    fun getSelectedPaymentMethodByUser(): PaymentMethodPreferencesModel =
        preferences.getPersistable("selectedPaymentMethodByUser", getSelectedPaymentMethod())

    fun setSelectedPaymentMethodByUser(selectedPaymentMethod: PaymentMethodPreferencesModel) =
        preferences.edit().putPersistable("selectedPaymentMethodByUser", selectedPaymentMethod).apply()

    /**
     * Defaults to false when never written. clear() sets it to true.
     */
    fun isFirstAppStart(): Boolean = preferences.getBoolean("firstAppStart",false)

    /**
     * clear() always writes true here, so call this with false to mark the first start as handled.
     */
    fun setFirstAppStart(value: Boolean) {
        preferences.edit().run {
            putBoolean("firstAppStart", value)
            apply()
        }
    }

    /**
     * Reads 0 until setTemporaryId has stored a value.
     */
    fun getTemporaryId(): Long = preferences.getLong("temporaryId", 0L)!!

    fun setTemporaryId(value: Long) {
        preferences.edit().run {
            putLong("temporaryId", value)
            apply()
            // The Crashlytics user id is the decimal form of the value, for example 42 becomes
            // "42". It is set on every call, after apply().
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setUserId(value.toString())
        }
    }

    fun clear() {
        // Read before clearing so that a non-empty fcmToken and the language survive.
        // firstAppStart is reset to true, and everything is applied in one edit.
        val fcmToken = preferences.getString("fcmToken", null)
        // If no language was ever stored, this reads "en", so after clear() the language key
        // always holds a value.
        val languageAcronym = getLanguageAcronym()
        preferences.edit().run {
            // Inside run, the editor is the nearest receiver, so this calls the editor's clear(),
            // not this class's clear(), and it does not recurse.
            clear()
            // A null or empty token is not written back, so getFcmToken returns null after the
            // clear.
            if (fcmToken != null && fcmToken.isNotEmpty()) {
                putString("fcmToken", fcmToken)
            }
            putBoolean("firstAppStart", true)
            putString("language acronyme", languageAcronym)
            apply()
        }
    }

    /**
     * After both removals, both getters fall back to cash.
     */
    fun clearPaymentMethods() {
        // The two keys are removed in separate edits, each applied on its own.
        preferences.edit().run {
            remove("selectedPaymentMethod")
            apply()
        }
        preferences.edit().run {
            remove("selectedPaymentMethodByUser")
            apply()
        }
    }

    fun getClientInfo(): ClientInfo {
        // A null default lets a missing record be told apart from a stored one.
        val preferenceModel = preferences.getPersistable("clientInfo", null as ClientInfoPreferenceModel?)
        var clientInfo: ClientInfo? = null
        if (preferenceModel != null) {
            // A stored age of -1 maps back to null, and photoUri is parsed back into a Uri. With
            // no stored record, an empty ClientInfo() is returned.
            clientInfo = ClientInfo(
                preferenceModel.name,
                if (preferenceModel.age == -1) null else preferenceModel.age,
                preferenceModel.email,
                if (preferenceModel.photoUri == null) null else Uri.parse(preferenceModel.photoUri),
                preferenceModel.gender
            )
        }
        return clientInfo ?: ClientInfo()
    }

    fun setClientInfo(clientInfo: ClientInfo) {
        // Age round-trips as 30 → 30 → 30 and null → -1 → null. A stored age of exactly -1
        // therefore always reads back as null.
        val preferenceModel = ClientInfoPreferenceModel(
            clientInfo.name,
            clientInfo.age ?: -1, // -1 is stored for a missing value
            clientInfo.email,
            clientInfo.photoUri?.toString(),
            clientInfo.gender
        )
        // Saving under "clientInfo" works because that key was registered with
        // ClientInfoPreferenceModel in init.
        preferences.edit().putPersistable("clientInfo",preferenceModel).apply()
    }

    fun getPhoneNumber(): String? = preferences.getString("regPhoneClient", null)

    fun setPhoneNumber(phoneNumber: String) {
        preferences.edit().putString("regPhoneClient", phoneNumber).apply()

        val crashlytics = FirebaseCrashlytics.getInstance()
        // Each call also sets the number as the Crashlytics custom key "ClientPhoneNumber".
        crashlytics.setCustomKey("ClientPhoneNumber", phoneNumber)
    }

    fun getFcmToken(): String? = preferences.getString("fcmToken", null)

    fun setFcmToken(fcmToken: String) = preferences.edit().putString("fcmToken", fcmToken).apply()

    /**
     * This flag is stored separately from the token itself and is false until setFcmTokenStatus
     * writes it.
     */
    fun isFcmTokenValid(): Boolean = preferences.getBoolean("fcmTokenStatus", false)

    fun setFcmTokenStatus(fcmTokenStatus: Boolean) {
        preferences.edit().run {
            putBoolean("fcmTokenStatus", fcmTokenStatus)
            apply()
        }
    }

    /**
     * Location is treated as activated until the user turns it off.
     */
    fun isLocationActivated(): Boolean = preferences.getBoolean("isActivateMyLocation", true)

    fun setLocationActivated(activateMyLocation: Boolean) {
        preferences.edit().run {
            putBoolean("isActivateMyLocation", activateMyLocation)
            apply()
        }
    }

    fun isDoNotCallMe(): Boolean = preferences.getBoolean("doNotCallMe",false)

    fun setDoNotCallMe(doNotCallMe: Boolean) {
        preferences.edit().run {
            putBoolean("doNotCallMe", doNotCallMe)
            apply()
        }
    }

    fun isDoNotSendSmsMe(): Boolean = preferences.getBoolean("doNotSendSmsMe", false)

    fun setDoNotSendSmsMe(doNotSendSmsMe: Boolean) {
        preferences.edit().run {
            putBoolean("doNotSendSmsMe", doNotSendSmsMe)
            apply()
        }
    }

    /**
     * -1 means no order is stored.
     */
    fun getOrderId(): Long = preferences.getLong("orderId", -1L)

    /**
     * Storing -1 makes getOrderId report that no order is stored.
     */
    fun setOrderId(orderId: Long) {
        preferences.edit().run {
            putLong("orderId", orderId)
            apply()
        }
    }
}
