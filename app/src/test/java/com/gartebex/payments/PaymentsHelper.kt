package com.gartebex.payments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.DebounceHelper
import com.gartebex.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** A registered client: registration made with the backend, its id and key in the app's preferences, as after J7. */
class Client(val app: AppLauncher) {
    var regId = 0L
    var regKey = ""

    fun register(): Client {
        val queue = Regex("\"id\":(\\d+)").find(http("POST", "registration", "{\"phone\":\"+998901234567\"}"))!!.groupValues[1]
        val answer = http("POST", "registration/$queue/confirm?code=${app.backend.lastSmsCode()}")
        regId = Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong()
        regKey = Regex("\"key\":\"([^\"]+)\"").find(answer)!!.groupValues[1]
        RuntimeEnvironment.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE).edit()
            .putLong("regIdClient", regId).putString("regKeyClient", regKey).commit()
        return this
    }

    /** A call to the backend as this client (the driver's or bank's side, or setup the app has no screen for). */
    fun http(method: String, path: String, body: String? = null): String {
        val connection = URL(app.backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("X-Reg-Id", regId.toString())
        connection.setRequestProperty("X-Reg-Key", regKey)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream?.bufferedReader()?.readText().orEmpty()
    }

    fun createOrder(): Long = Regex("\"id\":(\\d+)").find(http("POST", "orders",
        "{\"tariffId\":1,\"route\":[{\"address\":{\"name\":\"Navoi Street 10\",\"location\":{\"lat\":41.3005,\"lng\":69.2668}}}]," +
                "\"paymentMethod\":{\"kind\":\"cash\",\"id\":null}}"))!!.groupValues[1].toLong()

    /** Launches MainActivity with the given intent (e.g. a notification tap), as AppLauncher.launch does. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Client {
        // The app's one-click-at-a-time guard is static; Robolectric restarts the clock for each test.
        DebounceHelper.reset()
        System.setProperty("gartebex.api.url", app.backend.url())
        System.setProperty("gartebex.chat.server", app.backend.url().removeSuffix("/"))
        app.activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.settle()
        return this
    }

    fun screen(): View = app.activity.supportFragmentManager.fragments
        .last { it.isVisible && it.id == R.id.main_container }.requireView()

    inline fun <reified T> fragment(): T = app.activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** Clicks a view of the drawer (menu rows) or the visible screen, then lets the answers arrive. */
    fun clickMenu(id: Int, seconds: Int = 3) = click(app.activity.findViewById(id), seconds)

    fun clickOnScreen(id: Int, seconds: Int = 3) = click(screen().findViewById(id), seconds)

    fun click(view: View, seconds: Int = 3) {
        check(view.performClick()) { "not clickable: $view" }
        app.settle(seconds)
    }

    /** Clicks the row of a list that shows [text]. */
    fun clickRow(text: String, root: View = screen(), seconds: Int = 3) {
        var view: View = find(root, text) ?: error("no '$text' in ${app.texts(root)}")
        while (!view.hasOnClickListeners() && view.parent !is RecyclerView) view = view.parent as View
        click(view, seconds)
    }

    fun find(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun clickInDialog(id: Int, seconds: Int = 3) = click(dialog().findViewById(id), seconds)

    fun back(seconds: Int = 3) {
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        app.settle(seconds)
    }
}
