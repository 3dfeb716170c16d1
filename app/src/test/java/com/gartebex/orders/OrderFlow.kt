package com.gartebex.orders

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.common.BackendControl
import com.gartebex.countries.DebounceHelper
import com.gartebex.services.GarteBexFirebaseMessagingService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Orders area helpers: taps by view id or text, dialog buttons, and an order sent through the app's own flow. */
internal fun AppLauncher.click(id: Int, seconds: Int = 3, root: View = activity.window.decorView) {
    val view = root.findViewById<View>(id) ?: error("no ${activity.resources.getResourceEntryName(id)} on ${visibleFragment()}")
    DebounceHelper.reset() // its last click time is static and outlives the test's clock
    view.performClick()
    settle(seconds)
}

/** Taps the first clickable view that shows [text] (or holds it). */
internal fun AppLauncher.clickText(text: String, root: View = activity.window.decorView) {
    fun find(v: View): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    var view = find(root) ?: error("no \"$text\" in ${texts(root)}")
    while (!view.isClickable && view.parent is View) view = view.parent as View
    DebounceHelper.reset()
    view.performClick()
    settle(3)
}

internal fun AppLauncher.dialog(): Dialog = ShadowDialog.getLatestDialog() ?: error("no dialog")

internal fun AppLauncher.dialogButton(which: Int) {
    (dialog() as AlertDialog).getButton(which).performClick()
    settle(3)
}

/** Launches the app, accepts the pickup on the home map and sends the order form; returns the new order's id. */
internal fun AppLauncher.orderFromHome(): Long {
    launch()
    click(R.id.departureMapFragmentAcceptImageView)
    click(R.id.fragmentOrderCreationButtonLinearLayout)
    return backend.orderIds().last()
}

/** Moves the order on the driver's side and waits for the app's next poll (every 5 s). */
internal fun AppLauncher.driver(orderId: Long, status: Int) {
    backend.driver(orderId, status)
    settle(7)
}

/** The order as the backend keeps it (the unregistered client is the backend's user 0). */
internal fun AppLauncher.backendOrder(orderId: Long): JsonObject =
    JsonParser.parseString(URL(backend.url() + "orders/$orderId").readText()).asJsonObject

/** The backend's push about an order, as Firebase hands it to the app's messaging service. */
internal fun AppLauncher.push(orderId: Long) {
    val intent = Intent("com.google.firebase.MESSAGING_EVENT").setClass(activity, GarteBexFirebaseMessagingService::class.java)
        .putExtra("kind", "order-assigned").putExtra("orderId", orderId.toString())
    Robolectric.buildService(GarteBexFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    settle(3)
}

/** The next poll of the open order screen fails (the network drops for a moment). */
internal fun AppLauncher.failOnePoll() {
    val restore = BackendControl.answerError(backend, "GET orders/-?\\d+", -1, "Connection lost")
    settle(6)
    restore()
}
