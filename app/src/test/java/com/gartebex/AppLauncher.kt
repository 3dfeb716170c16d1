package com.gartebex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import com.gartebex.countries.DebounceHelper
import com.gartebex.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the backend stand-in and launches the app as Android does: App, then MainActivity from the launcher. */
class AppLauncher {
    val backend: BackendStub = BackendStub.start(0)
    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    fun launch(): AppLauncher {
        // Robolectric restarts the clock for each test; the click debounce's last time must not outlive it.
        DebounceHelper.reset()
        System.setProperty("gartebex.api.url", backend.url())
        System.setProperty("gartebex.chat.server", backend.url().removeSuffix("/"))
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        activity = controller.setup().get()
        settle()
        return this
    }

    /** An intent delivered to the running activity, as a tapped notification is. */
    fun newIntent(intent: Intent) {
        controller.newIntent(intent)
        settle()
    }

    /** The activity made anew, as a turn of the phone makes it. */
    fun rotate() {
        activity = controller.recreate().get()
        settle(2)
    }

    /** Runs the main looper while the app's requests to the backend come back. */
    fun settle(seconds: Int = 5) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** A finger's tap at the middle of the view, as the screen delivers it: a view drawn over it, or none without size, takes it. */
    fun touch(view: View, seconds: Int = 3) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        DebounceHelper.reset()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        settle(seconds)
    }

    fun visibleFragment(): String? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it.id == com.gartebex.client.milleniumtashkent.R.id.main_container }
            ?.javaClass?.simpleName

    /** The texts on screen, in layout order (a view moved up out of sight, like the chat banner at rest, has none). */
    fun texts(view: View = activity.window.decorView): List<String> {
        if (view.visibility != View.VISIBLE || view.height > 0 && view.translationY <= -view.height) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    fun savePng(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun stop() = backend.stop()
}
