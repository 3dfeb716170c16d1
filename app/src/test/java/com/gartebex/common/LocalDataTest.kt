/*
 * Tests the local storage layer without the UI. Repositories come from a component built the way
 * App builds it, and they are pulled out of its private Provider fields by reflection. The first
 * test writes a version-1 SQLite file by hand, so reading it through the repository runs the
 * upgrade. The other tests cover chat marks tied to orders, what logout clears and keeps, and how
 * preferences are taken over and fall back to defaults. The string passed to provided must name a
 * field of the component, and the requested type must match what that provider returns.
 */
package com.gartebex.common

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import backend.BackendStub
import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl
import com.gartebex.data.repositories.dataSourceImpl.DatabaseDataSourceImpl
import com.gartebex.di.AppComponentImpl
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.FavoriteAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import javax.inject.Provider

/** The data the jobs rest on, kept on the device: Room (saved addresses, chat marks, start times, migrations) and preferences. */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A component of the app's own, built as App builds it. */
    private val component by lazy { AppComponentImpl.builder().application(RuntimeEnvironment.getApplication()).build() as AppComponentImpl }

    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(field: String): T =
        (AppComponentImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.get(component) as Provider<*>).get() as T

    /**
     * This is lazy too, so the upgrade test writes its file before anything opens the database.
     */
    private val myAddresses by lazy { provided<MyAddressesUseCase>("mapRepositoryProvider") }

    /**
     * favorite fills in every field, including entrance, flat, comment and pickup point, so the
     * equality checks after a round trip cover all stored columns.
     */
    private fun favorite(id: Long, name: String, pickupPointId: Long?) = FavoriteAddress(id, name,
        ClientAddress(Address2("Amir Temur 1", "Tashkent, Uzbekistan", "Tashkent", GeoPoint(41.3, 69.27)), pickupPointId,
            ClientAddress.AddressDetails(entrance = "2", flat = "15", comment = "blue gate")))

    @Test
    fun savedAddressesOfVersionOneSurviveTheUpgradeAndAreSavedReplacedAndDeleted() {
        // The database as version 1 of the app left it: only the saved addresses.
        object : SQLiteOpenHelper(context, "localDatabase", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `myAddress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT NOT NULL, `numberFlat` TEXT, `numberFrontDoor` TEXT, `comment` TEXT, `pickupPointId` INTEGER)")
                // The flat is '7', the front door is '1', and the address column holds JSON with a
                // name, one parent and a location.
                db.execSQL("INSERT INTO myAddress (name, address, numberFlat, numberFrontDoor, comment) VALUES ('Home', " +
                        "'{\"address\":\"Navoi Street 10\",\"parents\":[\"Tashkent\"],\"location\":{\"lat\":41.31,\"lng\":69.24}}', '7', '1', 'ring twice')")
            }
            /**
             * The file is new, so only onCreate runs.
             */
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase.close()

        val home = myAddresses.getMyAddresses().blockingGet().single()
        assertEquals("Home", home.name)
        // The description and the city both come out as the JSON's single parent.
        assertEquals(Address2("Navoi Street 10", "Tashkent", "Tashkent", GeoPoint(41.31, 69.24)), home.details.address)
        // AddressDetails takes the entrance first, so the migrated row reads front door '1', flat
        // '7' and its comment.
        assertEquals(ClientAddress.AddressDetails("1", "7", "ring twice"), home.details.details)

        // A new address gets its own row id; the pickup point it is tied to is kept.
        myAddresses.saveMyAddress(favorite(0, "Work", 5L)).blockingAwait()
        val work = myAddresses.getMyAddresses().blockingGet().single { it.name == "Work" }
        // Id 0 asks for a new row id, which must be larger than the migrated row's id.
        assertTrue(work.id > home.id)
        assertEquals(favorite(work.id, "Work", 5L), work)
        // Saving under the same id replaces it.
        myAddresses.saveMyAddress(favorite(work.id, "Office", null)).blockingAwait()
        // The assertion expects the rows in id order, with Home before Office.
        assertEquals(listOf("Home", "Office"), myAddresses.getMyAddresses().blockingGet().map { it.name })
        myAddresses.deleteMyAddress(home.id).blockingAwait()
        assertEquals(listOf("Office"), myAddresses.getMyAddresses().blockingGet().map { it.name })
    }

    @Test
    fun chatMarksAreKeptPerOrderAndClearedWhenNoOrderIsActive() {
        // This backend runs for this test only and is stopped in finally, even when an assertion
        // fails.
        val backend = BackendStub.start(0)
        try {
            // The property is set before the first provided call, so the lazy component is built
            // after it.
            System.setProperty("gartebex.api.url", backend.url())
            val database = provided<DatabaseDataSourceImpl>("addressSource")
            val orders = provided<OrderRepository>("chatRepositoryProvider")
            // Order 7 gets two marks and order 8 one; the two marks for order 7 come back as
            // separate entries.
            listOf(7L, 7L, 8L).forEach { database.insertChatNotification(it).blockingAwait() }
            assertEquals(listOf(7L, 7L), orders.getOrderDriverIds(7).blockingGet())
            // finishOrder clears only order 7's marks.
            orders.finishOrder(7).blockingAwait()
            assertEquals(emptyList<Long>(), orders.getOrderDriverIds(7).blockingGet())
            assertEquals(listOf(8L), orders.getOrderDriverIds(8).blockingGet())
            // The backend has no active order for this client: the remaining marks go.
            assertTrue(orders.getOrderHistory().blockingGet().isEmpty())
            assertEquals(emptyList<Long>(), orders.getOrderDriverIds(8).blockingGet())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun logoutForgetsTheClientsDataButKeepsPushTokenLanguageAndOrderStartTimesAreStampedOnce() {
        val preferences = provided<ClientPreferencesDataSourceImpl>("preferencesSource")
        val orders = provided<OrderRepository>("chatRepositoryProvider")
        preferences.setRegIdClient(42)
        preferences.setRegKey("secret")
        preferences.setFcmToken("token-1")
        preferences.setLanguageAcronym("uz")
        myAddresses.saveMyAddress(favorite(0, "Work", null)).blockingAwait()

        // The first call stamps order 5, and a second call must return the same value.
        val started = orders.getOrderPrice(5).blockingGet()
        SystemClock.sleep(1000)
        // SystemClock.sleep moves Robolectric's clock forward and Thread.sleep lets real time
        // pass, so a second stamp would differ on either clock.
        Thread.sleep(5)
        assertEquals(started, orders.getOrderPrice(5).blockingGet())

        // logout is reached through the provider field as named here.
        provided<ProfileRepository>("newLocationUseCase").logout().blockingAwait()
        assertEquals(0L, preferences.getRegId())
        assertEquals("", preferences.getRegKey())
        // The push token and the language survive logout, while the id and the key are cleared.
        assertEquals("token-1", preferences.getFcmToken())
        assertEquals("uz", preferences.getLanguageAcronym())
        // Saved addresses are wiped together with the account.
        assertEquals(emptyList<FavoriteAddress>(), myAddresses.getMyAddresses().blockingGet())
        // The start time of an order is stamped anew after the logout.
        assertTrue(orders.getOrderPrice(5).blockingGet() > started)
    }

    @Test
    fun preferencesTakeOverTheOldStoreAndFallBackToCash() {
        // The values are written under the older preference file's name, and a new
        // ClientPreferencesDataSourceImpl must read them from there.
        context.getSharedPreferences("com.gartebex.client", Context.MODE_PRIVATE).edit()
            .putLong("regIdClient", 77).putString("regPhoneClient", "+998901234567").commit()
        val preferences = ClientPreferencesDataSourceImpl(context)
        assertEquals(77L, preferences.getRegId())
        assertEquals("+998901234567", preferences.getPhoneNumber())

        // With nothing selected, the payment method is cash.
        assertEquals("cash", preferences.getSelectedPaymentMethod().kind)
        val account = PaymentMethodPreferenceModel("personal_account", 100, "Personal account", null)
        preferences.setSelectedPaymentMethod(account)
        // The user's own choice falls back to the selected method.
        assertEquals(account, preferences.getSelectedPaymentMethodByUser())
        preferences.clearPaymentMethods()
        // Once the payment methods are cleared, the user's choice also falls back to cash.
        assertEquals("cash", preferences.getSelectedPaymentMethodByUser().kind)

        // The profile survives a restart; a missing age stays missing.
        preferences.setClientInfo(ClientInfo(name = "Aziz", email = "aziz@example.org"))
        // A fresh instance reads from storage rather than from memory.
        val restored = ClientPreferencesDataSourceImpl(context).getClientInfo()
        assertEquals("Aziz", restored.name)
        assertEquals("aziz@example.org", restored.email)
        // An age left out of the constructor comes back as null, not as 0.
        assertNull(restored.age)
    }
}
