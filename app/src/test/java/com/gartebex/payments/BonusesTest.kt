/*
 * Drives the bonus screens of MainActivity under Robolectric against app.backend, through a Client
 * that registers, calls the backend by HTTP and clicks views. Each test first builds the backend
 * state with direct calls (registration, joining the loyalty program, finished rides), then
 * launches the activity so the screens load that state. It then opens the bonuses row of the side
 * menu and checks which fragment appears and what it shows. Shares are read from the activity
 * Robolectric recorded as started next, which must be a chooser wrapping the invitation text.
 */
package com.gartebex.payments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.main.bonuses.typeVip.bonusHistory.BonusHistoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J45 open bonuses, J46 join with a referral code, J47 basic program, J48 VIP program, J49 bonus history. */
@RunWith(RobolectricTestRunner::class)
class BonusesTest {
    private val app = AppLauncher()
    /**
     * Built on the same launcher, so its HTTP calls go to app.backend and its clicks act on
     * app.activity.
     */
    private val client = Client(app)

    @After
    fun stop() = app.stop()

    /**
     * Which fragment opens depends on whether the client joined and, as the last test shows, on
     * where the client stands, so each test names the one it expects.
     */
    private fun openBonuses(expected: String) {
        client.clickMenu(R.id.slidingMenuClientBonusLinerLayout)
        assertEquals(expected, app.visibleFragment())
    }

    /**
     * Joins with an empty referral code through the backend only, with no screen involved; it must
     * follow register so the request headers carry a real id and key.
     */
    private fun join() = client.http("POST", "loyalty/registration", "{\"referralCode\":\"\"}")

    /** A finished ride earns the member bonuses. */
    private fun ride(): Long = client.createOrder().also { app.backend.driver(it, 5) }

    /**
     * Works only while BonusesRegistrationFragment is the visible screen, since both views are
     * looked up in it.
     */
    private fun submitCode(code: String) {
        client.screen().findViewById<EditText>(R.id.bonusesRegistrationReferralCodeEditText).setText(code)
        client.clickOnScreen(R.id.bonusesRegistrationButtonTextView)
    }

    /**
     * Each call consumes one recorded activity start, so a second call reads the start after it,
     * not the same chooser again.
     */
    private fun sharedText(): String? {
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        return (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    /**
     * The member code is REF followed by the registration id, used both in the sentence and in the
     * link's code parameter; regId 7 gives REF7 twice.
     */
    private fun invitation() = "Join the taxi bonus program with my code REF${client.regId} ${app.backend.url()}loyalty/join?code=REF${client.regId}"

    @Test
    fun aClientOutsideTheProgramJoinsWithAMembersReferralCode() {
        // A second client that registered and joined first, so REF plus its id is a code the
        // backend already knows.
        val member = Client(app).register().also { it.http("POST", "loyalty/registration", "{\"referralCode\":\"\"}") }
        // The client under test registers but does not join, so bonuses open on the registration
        // screen.
        client.register().launch()
        openBonuses("BonusesRegistrationFragment")
        submitCode("REF${member.regId}")
        // The accepted code leads straight to the VIP screen; the client's own code is expected
        // with two spaces between characters, so regId 12 reads R  E  F  1  2.
        assertEquals("BonusesTypeVipFragment", app.visibleFragment())
        // The own code is shown letter by letter.
        assertEquals("R  E  F  ${client.regId.toString().toList().joinToString("  ")}",
            client.screen().findViewById<TextView>(R.id.bonusesTypeVipReferralCodeTextView).text.toString())
    }

    @Test
    fun aWrongReferralCodeShowsTheServersError() {
        client.register().launch()
        openBonuses("BonusesRegistrationFragment")
        // A code no member has; the backend's error message is expected as text on the fail
        // screen.
        submitCode("NOSUCHCODE")
        assertEquals("FailScreenFragment", app.visibleFragment())
        assertTrue(app.texts().toString(), "Unknown referral code" in app.texts())
    }

    @Test
    fun theVipProgramShowsTheEarnedBalanceAndSharesTheCodeAsLinkAndQrCode() {
        // All state is set up before launch: registration, joining, then one finished ride, after
        // which the balance is expected to read 250.
        client.register()
        join()
        ride()
        client.launch()
        openBonuses("BonusesTypeVipFragment")
        assertEquals("250", client.screen().findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView).text.toString())
        app.touch(client.screen().findViewById(R.id.inviteFriendsButtonConstraintLayout))
        assertEquals(invitation(), sharedText())
        client.clickOnScreen(R.id.bonusesTypeVipQrCodeImageView)
        assertEquals("QrCodeGenerateFragment", app.visibleFragment())
        // A non-null drawable shows that an image was produced; its content is not checked.
        assertNotNull(client.screen().findViewById<ImageView>(R.id.generateQrCodeImageView).drawable)
    }

    @Test
    fun theBonusHistoryListsEachRideOnceNewestFirst() {
        client.register()
        join()
        // Made in order, so rides[1] is the newer one and is expected first.
        val rides = listOf(ride(), ride())
        client.launch()
        openBonuses("BonusesTypeVipFragment")
        client.clickOnScreen(R.id.bonusesTypeVipHistoryTextView)
        assertEquals("BonusHistoryFragment", app.visibleFragment())
        // Scrolled to its end, the list asks for the older rows: there are none.
        client.fragment<BonusHistoryFragment>().presenter.loadNextTransactions()
        // Settling lets the paging request answer; if it appended the same rows again, a ride
        // would appear twice and the equality would fail.
        app.settle(3)
        assertEquals(listOf("Ride ${rides[1]}", "Ride ${rides[0]}"), app.texts().filter { it.startsWith("Ride ") })
    }

    @Test
    fun inTheBasicProgramsAreaTheBasicProgramShowsTheBalanceAndSharesTheInvitation() {
        client.register()
        join()
        ride()
        app.launch()
        // The client, who allows the location, stands in Samarkand: the stand-in's service area with the basic program.
        val asked = shadowOf(app.activity).lastRequestedPermission
        // The order matters: the provider is enabled and the permission granted before the
        // activity receives the result it asked for.
        val manager = app.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.activity.application).grantPermissions(*asked.requestedPermissions)
        // The request code and permissions are the ones the activity itself requested, each
        // answered as granted.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        app.settle(1)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.654; longitude = 66.960; time = System.currentTimeMillis(); accuracy = 5f
        })
        // Settling lets the simulated fix reach the app before the menu is opened, so bonuses can
        // choose the basic screen.
        app.settle(4)
        openBonuses("BonusesTypeBasicFragment")
        assertEquals("250", client.screen().findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView).text.toString())
        app.touch(client.screen().findViewById(R.id.inviteFriendsButtonConstraintLayout))
        assertEquals(invitation(), sharedText())
        // Turned, the screen does not open the share sheet again.
        app.rotate()
        // Drains every start recorded since the share, stopping at the first null; none of them
        // may be a chooser.
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.map { it.action }.toList()
        assertFalse(started.toString(), Intent.ACTION_CHOOSER in started)
    }
}
