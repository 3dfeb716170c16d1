package com.gartebex.start

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.gartebex.App
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.DebounceHelper
import com.gartebex.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The start area's steps on top of AppLauncher: taps and typing by view id, login, and launches by an intent. */
internal class Start {
    val app = AppLauncher()
    val backend get() = app.backend
    val prefs get() = (app.activity.application as App).preferencesDataSource
    lateinit var controller: ActivityController<MainActivity>

    fun launch() = apply { app.launch() }

    /** Launches MainActivity from [intent] (e.g. a tapped notification) against the backend stand-in. */
    fun launch(intent: Intent) = apply {
        System.setProperty("gartebex.api.url", backend.url())
        System.setProperty("gartebex.chat.server", backend.url().removeSuffix("/"))
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        app.activity = controller.get()
        app.settle()
    }

    fun <T : View> view(id: Int): T {
        val screen = app.activity.supportFragmentManager.fragments
            .lastOrNull { it.isVisible && it.id == R.id.main_container }?.view?.findViewById<T>(id)
        return screen ?: app.activity.findViewById(id) ?: error("no view ${app.activity.resources.getResourceEntryName(id)} on ${screen()}")
    }

    fun click(id: Int, seconds: Int = 3) = tap(view(id), seconds)

    fun tap(view: View, seconds: Int = 3) {
        // The app lets one click through per 500 ms of uptime, kept in a static that outlives a test's clock.
        DebounceHelper.reset()
        view.performClick()
        app.settle(seconds)
    }

    fun touch(id: Int, seconds: Int = 3) = app.touch(view(id), seconds)

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        app.settle(3)
    }

    fun screen() = app.visibleFragment()

    fun texts() = app.texts()

    fun dialogTexts() = app.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The toolbar's navigation icon (menu or back) of the visible screen. */
    fun toolbarIcon() = tap(view<Toolbar>(R.id.toolbar).let { bar ->
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }
    })

    /** Home banner → the user agreement, accepted: the phone login. */
    fun signUp() {
        click(R.id.toolbarRequestRegistrationFrameLayout)
        click(R.id.agreementAcceptTextView)
    }

    /** Sign-up → phone → the code the backend sent: back on the home map as a registered user. */
    fun login() = apply {
        signUp()
        type(R.id.loginPhoneNumberEditText, "901234567")
        click(R.id.loginNextImageView)
        type(R.id.confirmRegistrationSMSCodePinview, backend.lastSmsCode())
    }

    /** Accepts the pickup on the home map and sends the order form; the new order's id. */
    fun order(): Long {
        click(R.id.departureMapFragmentAcceptImageView)
        click(R.id.fragmentOrderCreationButtonLinearLayout)
        return backend.orderIds().last()
    }

    /** Answers the launch's location request: both permissions granted with the GPS on. */
    fun grantLocation() = apply {
        val asked = shadowOf(app.activity).lastRequestedPermission
        shadowOf(app.activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app.activity.application).grantPermissions(*asked.requestedPermissions)
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        app.settle(1)
    }

    /** The GPS reports the user at [lat], [lng]; the app takes a fix every 5 s. */
    fun moveTo(lat: Double, lng: Double) {
        shadowOf(app.activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        app.settle(5)
    }

    fun stop() = app.stop()
}
