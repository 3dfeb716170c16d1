/*
 * Checks how the app handles notifications and links. Launch intents carry kind and orderId
 * extras, as a tapped notification does. Intents started on the app's messaging service stand for
 * a message or token from Firebase. A dynamic-link listener is built by reflection. The order
 * tests first move the order on the server with backend.driver, then assert the visible fragment.
 * Other tests read start.backend.recorded to see what the app sent.
 */
package com.gartebex.start

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.services.GarteBexFirebaseMessagingService
import com.gartebex.ui.main.MainActivity
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.android.gms.tasks.OnSuccessListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J55 a tapped notification opens its screen, J56 the FCM token, J57 links. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val start = Start()

    @After
    fun stop() = start.stop()

    /** Hands [extras] to the messaging service as Firebase delivers a new token. */
    private fun deliver(action: String, vararg extras: Pair<String, String>) {
        // The action is what tells a message from a new token here; setClass points the intent at
        // the app's messaging service.
        val intent = Intent(action).setClass(RuntimeEnvironment.getApplication(), GarteBexFirebaseMessagingService::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // Robolectric's controller runs the service's onCreate, then onStartCommand with flags 0
        // and start id 1.
        Robolectric.buildService(GarteBexFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * orderId goes as a string, as in notification data.
     */
    private fun tapped(kind: String, orderId: Long) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        .putExtra("kind", kind).putExtra("orderId", orderId.toString())

    @Test
    fun tappedOrderNotificationsOpenTheOrderAndItsReceipt() {
        val id = start.launch().order()
        // The order is at status 3 before the tap, and the tap opens the order screen.
        start.backend.driver(id, 3)
        start.launch(tapped("order-arrived", id))
        assertEquals("OrderProcessingFragment", start.screen())
        // At status 5, a tapped order-completed notification opens the receipt screen.
        start.backend.driver(id, 5)
        start.launch(tapped("order-completed", id))
        assertEquals("OrderCompletionFragment", start.screen())
    }

    /** J54, J29: a push about the order reloads the open order screen at once, without waiting for its poll; a chat push slides the banner in. */
    @Test
    fun pushReloadsTheOpenOrder() {
        val id = start.launch().grantLocation().order()
        start.backend.driver(id, 2)
        // Status 2 is set first, so the reload the push starts finds an assigned order.
        deliver("com.google.firebase.MESSAGING_EVENT", "kind" to "order-assigned", "orderId" to id.toString())
        start.app.settle(1)
        assertEquals("OrderProcessingFragment", start.screen())
        // The chat push carries a location extra as well as the order id.
        deliver("com.google.firebase.MESSAGING_EVENT", "kind" to "chat-join-request", "orderId" to id.toString(), "location" to "41.31,69.28")
        start.app.settle(2)
        assertTrue(start.texts().toString(), "New message in the order chat" in start.texts())
        start.backend.driver(id, 3) // the tracking screen's next poll is 5 s away
        // A one-second settle is shorter than the 5 s poll, so only the push can have moved the
        // screen to waiting.
        deliver("com.google.firebase.MESSAGING_EVENT", "kind" to "order-arrived", "orderId" to id.toString())
        start.app.settle(1)
        assertEquals("OrderWaitingFragment", start.screen())
    }

    /** J29: a tapped chat message opens its order under the message banner; a fling sends the banner away. */
    @Test
    fun tappedChatMessageShowsBannerOverTheOrder() {
        val id = start.launch().order()
        start.backend.driver(id, 2)
        start.launch(tapped("chat-join-request", id).putExtra("location", "41.31,69.28"))
        assertEquals("OrderProcessingFragment", start.screen())
        val banner = start.view<View>(R.id.activityMainChatMessageView)
        // The banner starts in place, with no vertical offset.
        assertEquals(0f, banner.translationY)
        // A leftward swipe at y 20: x goes 600, 350, 100 at times 0, 10 and 20 ms, so 500 px in 20
        // ms.
        listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 350f, MotionEvent.ACTION_UP to 100f).forEachIndexed { i, (action, x) ->
            banner.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x, 20f, 0))
        }
        start.app.settle(2)
        // After the fling the banner sits above its place, a negative translationY.
        assertTrue(banner.translationY < 0)
    }

    @Test
    fun unknownNotificationOpensHomeScreen() {
        // An unknown kind such as "news" falls back to the home map.
        start.launch(tapped("news", 1))
        assertEquals("DepartureMapFragment", start.screen())
    }

    @Test
    fun newFcmTokenIsSentToBackendOnStart() {
        // The API URL is set before the token arrives, since no launch has set it yet.
        System.setProperty("gartebex.api.url", start.backend.url())
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token" to "token-42")
        start.launch()
        assertTrue(start.backend.recorded.toString(), "fcm token token-42" in start.backend.recorded)
    }

    @Test
    fun invitationLinksReferralCodeGoesWithTheRegistration() {
        start.launch()
        // The link data's Uri constructor is reached by reflection with access forced; the link
        // carries referralCode=FRIEND7.
        val data = PendingDynamicLinkData::class.java.getDeclaredConstructor(Uri::class.java)
            .apply { isAccessible = true }.newInstance(Uri.parse("https://taxi.example/invite?referralCode=FRIEND7"))
        @Suppress("UNCHECKED_CAST")
        val listener = Class.forName("com.gartebex.ui.main.FirebaseLinkListener").getDeclaredConstructor(MainActivity::class.java)
            .apply { isAccessible = true }.newInstance(start.app.activity) as OnSuccessListener<PendingDynamicLinkData?>
        listener.onSuccess(data)
        // The code from the link's query is stored in prefs before any login.
        assertEquals("FRIEND7", start.prefs.getReferralCode())
        start.login()
        // The registration the server records joins the formatted phone and the stored referral
        // code.
        assertTrue(start.backend.recorded.toString(), "registration +998 (90) 123-45-67 referral FRIEND7" in start.backend.recorded)
    }
}
