package com.gartebex.creation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.AppLauncher
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.DebounceHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL

/** Clicks, typing and lookups on the launched app, and what the backend stand-in stored. */
internal fun AppLauncher.view(id: Int): View =
    activity.findViewById<View>(id) ?: error("no view ${activity.resources.getResourceEntryName(id)} on ${visibleFragment()}")

internal fun AppLauncher.click(id: Int, seconds: Int = 2) {
    DebounceHelper.reset() // its app-wide static outlives the test's clock; a user's clicks are apart
    view(id).performClick()
    settle(seconds)
}

internal fun AppLauncher.type(id: Int, text: String, seconds: Int = 2) {
    (view(id) as EditText).setText(text)
    settle(seconds)
}

/** The texts of each row of a list. */
internal fun AppLauncher.rows(listId: Int): List<View> {
    val list = view(listId) as RecyclerView
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Clicks the row of a list that shows [text], or the view [childId] inside it. */
internal fun AppLauncher.clickRow(listId: Int, text: String, childId: Int? = null, seconds: Int = 2) {
    val row = rows(listId).firstOrNull { text in texts(it) }
        ?: error("no row '$text' in ${rows(listId).map { texts(it) }}")
    DebounceHelper.reset()
    (if (childId == null) row else row.findViewById<View>(childId)).performClick()
    settle(seconds)
}

/** The order as the backend stored it (unregistered client: user 0). */
internal fun AppLauncher.storedOrder(id: Long = backend.orderIds().last()): JsonObject =
    JsonParser.parseString(URL(backend.url() + "orders/$id").readText()).asJsonObject

/** The visible screen's view made anew, as a turn of the phone makes it; its presenter stays. */
internal fun AppLauncher.recreateScreenView(seconds: Int = 2) {
    val screen = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
    activity.supportFragmentManager.beginTransaction().detach(screen).commitNow()
    activity.supportFragmentManager.beginTransaction().attach(screen).commitNow()
    settle(seconds)
}
