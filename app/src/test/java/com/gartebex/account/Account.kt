package com.gartebex.account

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.DebounceHelper
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The account area's steps: a registered user, the drawer rows, dialogs, and orders placed as that user. */
class Account {
    val app = AppLauncher()
    val backend get() = app.backend
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE)

    /** A user registered with the backend (as after J6/J7, whose screens are tested elsewhere), then the launch. */
    fun registered(): Account {
        val queue = Regex("\"id\":(\\d+)").find(http("POST", "registration", """{"phone":"+998 901234567"}"""))!!.groupValues[1]
        val answer = http("POST", "registration/$queue/confirm?code=${backend.lastSmsCode()}")
        RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE).edit()
            .putLong("regIdClient", Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong())
            .putString("regKeyClient", Regex("\"key\":\"([^\"]+)\"").find(answer)!!.groupValues[1])
            .putString("regPhoneClient", "+998 901234567").commit()
        DebounceHelper.reset() // its last click time is static: the previous test's clock would block clicks
        app.launch()
        waitFor("DepartureMapFragment")
        return this
    }

    /** Runs the looper until [screen] shows (at most 10 s). */
    fun waitFor(screen: String) {
        repeat(20) { if (app.visibleFragment() == screen) return; app.settle(1) }
        assertEquals(texts().toString(), screen, app.visibleFragment())
    }

    /** The view in the visible screen (else anywhere in the activity, e.g. the drawer). */
    fun <T : View> view(id: Int): T {
        val found = app.activity.supportFragmentManager.fragments
            .lastOrNull { it.isVisible && it.id == R.id.main_container }?.view?.findViewById<T>(id)
        return found ?: app.activity.findViewById(id)
            ?: error("no ${app.activity.resources.getResourceEntryName(id)} on ${screen()}: ${texts()}")
    }

    fun click(id: Int) = tap(view(id))

    fun tap(view: View) {
        view.performClick()
        app.settle(3)
    }

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        app.settle(3)
    }

    /** Taps row [index] of the list [id]. */
    fun row(id: Int, index: Int = 0) = tap(view<RecyclerView>(id).getChildAt(index))

    /** Taps the row of the list [id] that shows [text]. */
    fun rowWith(id: Int, text: String) = view<RecyclerView>(id).let { list ->
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { text in app.texts(it) })
    }

    fun rows(id: Int) = view<RecyclerView>(id).adapter?.itemCount ?: 0

    /** The toolbar's back arrow of the visible screen. */
    fun toolbarBack() = tap((0 until view<Toolbar>(R.id.toolbar).childCount)
        .map { view<Toolbar>(R.id.toolbar).getChildAt(it) }.first { it is ImageButton })

    fun dialog() = ShadowDialog.getLatestDialog()

    fun dialogTexts() = app.texts(dialog().window!!.decorView)

    fun confirm(which: Int = DialogInterface.BUTTON_POSITIVE) = tap((dialog() as AlertDialog).getButton(which))

    fun screen() = app.visibleFragment()

    fun texts() = app.texts()

    fun regId() = prefs.getLong("regIdClient", 0L)

    /** A call to the backend as the logged-in user (setup the app has no screen for, e.g. a placed order). */
    fun http(method: String, path: String, body: String? = null): String {
        val http = URL(backend.url() + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("X-Reg-Id", regId().toString())
        http.setRequestProperty("X-Reg-Key", prefs.getString("regKeyClient", "") ?: "")
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, http.responseCode)
        return http.inputStream.bufferedReader().readText()
    }

    /** Places an order from [from] to [to] as the order form would; returns its id. */
    fun order(from: String, to: String): Long {
        fun stop(name: String, lat: Double, lng: Double) =
            """{"address":{"name":"$name","description":null,"city":"Tashkent","location":{"lat":$lat,"lng":$lng}}}"""
        http("POST", "orders", """{"tariffId":1,"route":[${stop(from, 41.3262, 69.2360)},${stop(to, 41.2577, 69.2812)}],
            "optionIds":[],"time":null,"comment":null,"bonuses":null,"paymentMethod":{"kind":"cash","id":null}}""")
        return backend.orderIds().last()
    }

    fun stop() = app.stop()
}
