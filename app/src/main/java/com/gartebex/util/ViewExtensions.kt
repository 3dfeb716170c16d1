package com.gartebex.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import android.graphics.Canvas
import android.util.TypedValue
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.PickupPointBubble
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import org.joda.time.LocalDateTime
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Kotlin call forms of the ViewUtils helpers, and the helpers only Kotlin code uses.

fun View.show() = ViewUtils.show(this)

fun View.hide(keepSpace: Boolean = false) = ViewUtils.hide(this, keepSpace)

val View.isVisible: Boolean get() = ViewUtils.isViewVisible(this)

fun View.onClick(action: (View) -> Unit) = ViewUtils.setOnClickListener(this, action)

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)

/** A touch on the view closes the keyboard. */
fun View.hideKeyboardOnTouch() = setOnTouchListener { v, event ->
    if (event.action == MotionEvent.ACTION_DOWN) v.hideKeyboard()
    false
}

fun View.showKeyboard() = ViewUtils.showKeyboard(this)

fun EditText.afterTextChanged(onChanged: (String) -> Unit) = ViewUtils.addTextChangedListener(this, onChanged)

fun Resources.dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)

fun Resources.pxToDp(px: Int): Float = ViewUtils.pxToDp(this, px)

fun Fragment.showToast(message: String): Toast = ViewUtils.showToast(this, message)

fun Fragment.showToast(@StringRes messageRes: Int): Toast = ViewUtils.showToast(this, messageRes)

/** A short message under the view. */
fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

fun TextView.setTextColorRes(context: Context?, @ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context ?: this.context, colorRes))
}

fun ImageView.setImageTintRes(@ColorRes colorRes: Int) = ViewUtils.setTintColor(this, colorRes)

/** The screen titles' style: bold, centred. */
fun TextView.applyTitleStyle() {
    ViewUtils.applyTypeface(this)
    gravity = Gravity.CENTER
}

fun TextView.centered() {
    gravity = Gravity.CENTER
}

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** The drawable drawn on a new bitmap, at its own size unless one is given. */
fun Drawable.createBitmap(width: Int? = null, height: Int? = null): Bitmap {
    val bitmap = Bitmap.createBitmap((width ?: intrinsicWidth).coerceAtLeast(1), (height ?: intrinsicHeight).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Resources.decodeBitmap(@DrawableRes iconRes: Int): Bitmap = ViewUtils.loadBitmap(this, iconRes)

fun Context.createBubbleBitmap(bubble: PickupPointBubble): Bitmap = ViewUtils.createBubbleBitmap(this, bubble)

fun geoPointToLatLng(point: GeoPoint): LatLng = LatLng(point.latitude, point.longitude)

fun locationToLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

// region Order times: an order time is "yyyy-MM-dd'T'HH:mm:ss"; a timestamp is epoch milliseconds as text.
/** The order time's date and time, each in the device's format. */
fun String.formatTime(context: Context): Pair<String, String> {
    val date = LocalDateTime.parse(this).toDate()
    return android.text.format.DateFormat.getDateFormat(context).format(date) to
        android.text.format.DateFormat.getTimeFormat(context).format(date)
}

/** An order time of day was chosen (not only a date). */
fun String.hasTime(): Boolean = contains('T')

fun formatTime(timestamp: String): String =
    SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp.toLong()))

fun formatDate(timestamp: String): String =
    SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(timestamp.toLong()))
// endregion

// region Navigation with an action after it
fun Router.exitWithAction(afterAction: () -> Unit) = ViewUtils.navigateBack(this, afterAction)

fun Router.navigateWithAction(screen: Screen, afterAction: () -> Unit) = ViewUtils.navigateTo(this, screen, afterAction)
// endregion
