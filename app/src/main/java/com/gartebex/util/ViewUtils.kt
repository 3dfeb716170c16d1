/*
 * Holds stateless helpers for views, the keyboard, toasts, amounts, times, map points, bitmaps,
 * animators and router navigation, each exposed to Java as a static method. The only shared state
 * is a weak map of text watchers, which lets a later addTextChangedListener on the same EditText
 * replace the earlier one. loadBitmap and dpToPx lean on the Drawable.createBitmap and
 * Resources.dpToPx extensions. The navigation helpers issue the router command first and run the
 * after-action second.
 */
package com.gartebex.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.location.Location
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.PickupPointBubble
import org.joda.time.LocalDateTime
import org.osmdroid.api.IGeoPoint
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * The view, text, map and navigation helpers shared by the screens, callable from Java too.
 */
object ViewUtils {

    // region Visibility
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /** Gone, or invisible (keeping its space) when keepSpace is set. */
    @JvmStatic
    @JvmOverloads
    fun hide(view: View?, keepSpace: Boolean = false) {
        view?.visibility = if (keepSpace) View.INVISIBLE else View.GONE
    }

    /**
     * Counts only VISIBLE, so an INVISIBLE view that still takes space gives false.
     */
    @JvmStatic
    fun isViewVisible(view: View): Boolean = view.visibility == View.VISIBLE
    // endregion

    // region Clicks and text
    /** A click runs the action once; clicks right after it are dropped (DebounceHelper). */
    @JvmStatic
    fun setOnClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(action, view))
    }

    /**
     * Holds, weakly by EditText, the last watcher set through addTextChangedListener, so that
     * watcher can be found and removed later.
     */
    private val textWatchers = java.util.WeakHashMap<EditText, TextWatcher>()

    /** The text's changes go to onChanged; it replaces the listener set here before. */
    @JvmStatic
    fun addTextChangedListener(editText: EditText, onChanged: (String) -> Unit) {
        // Removes only the watcher added here before; watchers added to the EditText by other code
        // stay.
        textWatchers.remove(editText)?.let { editText.removeTextChangedListener(it) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable reaches onChanged as an empty string.
                onChanged(s?.toString().orEmpty())
            }
        }.also { textWatchers[editText] = it })
    }

    @JvmStatic
    fun applyTypeface(textView: TextView) {
        // Passing the current typeface keeps its family and adds only bold.
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    /** Text colour of a TextView, tint of an ImageView. */
    @JvmStatic
    fun setTintColor(view: View, @ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(view.context, colorRes)
        // Views that are neither a TextView nor an ImageView are left unchanged.
        when (view) {
            is TextView -> view.setTextColor(color)
            is ImageView -> view.setColorFilter(color)
        }
    }
    // endregion

    // region Keyboard and messages
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view must be attached to the window whose keyboard
        // is closed.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        // Focus comes first so the keyboard has a target; SHOW_IMPLICIT is a request the system
        // may decline.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * requireContext throws when the fragment is not attached.
     */
    @JvmStatic
    fun showToast(fragment: Fragment, message: String): Toast =
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).apply { show() }

    @JvmStatic
    fun showToast(fragment: Fragment, @StringRes messageRes: Int): Toast =
        showToast(fragment, fragment.getString(messageRes))
    // endregion

    // region Sizes, numbers and dates
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Int = resources.dpToPx(dp).toInt()

    /**
     * For example, 300 px at density 2.0 gives 150 dp; dpToPx above truncates, so 1.5 dp at
     * density 3.0 gives 4 px.
     */
    @JvmStatic
    fun pxToDp(resources: Resources, px: Int): Float = px / resources.displayMetrics.density

    /** The amount without trailing zeros: 12.50 gives "12.5", 12.00 gives "12". */
    @JvmStatic
    fun formatAmount(amount: Number?): String =
        amount?.let { BigDecimal(it.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() } ?: "0"

    /** The two digits after the decimal point: 12.5 gives "50". */
    @JvmStatic
    fun getFractionalPart(amount: Number): String {
        // Rounds to cents first, so 12.345 becomes 12.35 and the remainder is 0.35; abs makes
        // -3.25 give 0.25.
        val cents = BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP).remainder(BigDecimal.ONE).abs()
        // 0.35 becomes 35 and 0.05 becomes 5, padded to "05"; a whole amount gives "00".
        return cents.movePointRight(2).toInt().toString().padStart(2, '0')
    }

    /** Minutes of the day as "HH:mm"; a day's overflow wraps around. */
    @JvmStatic
    fun formatMinutes(minutes: Long): String {
        // Kotlin's % keeps the dividend's sign, so the value is shifted by a day and reduced
        // again: -30 gives 1410, "23:30"; 1500 gives 60, "01:00".
        val ofDay = ((minutes % (24 * 60)) + 24 * 60) % (24 * 60)
        return "%02d:%02d".format(ofDay / 60, ofDay % 60)
    }

    /** A time in epoch milliseconds in the device's time format. */
    @JvmStatic
    fun formatTime(time: Long, context: Context?): String =
        context?.let { DateFormat.getTimeFormat(it).format(Date(time)) } ?: ""

    /** A date in epoch milliseconds in the device's date format. */
    @JvmStatic
    fun formatDate(date: Long, context: Context?): String =
        context?.let { DateFormat.getDateFormat(it).format(Date(date)) } ?: ""

    /**
     * Compares only the calendar dates, so 23:59 and 00:01 of the next day give false.
     */
    @JvmStatic
    fun isSameDay(first: LocalDateTime, second: LocalDateTime): Boolean = first.toLocalDate() == second.toLocalDate()

    /**
     * An empty list gives false.
     */
    @JvmStatic
    fun <T> containsMatch(items: List<T>, predicate: (T) -> Boolean): Boolean = items.any(predicate)
    // endregion

    // region Map
    @JvmStatic
    fun toOsmPoint(point: GeoPoint): org.osmdroid.util.GeoPoint = org.osmdroid.util.GeoPoint(point.latitude, point.longitude)

    /**
     * Sets only latitude and longitude under the provider name "osmdroid"; time, accuracy and
     * altitude stay unset.
     */
    @JvmStatic
    fun toLocation(point: IGeoPoint): Location = Location("osmdroid").apply {
        latitude = point.latitude
        longitude = point.longitude
    }

    /**
     * Draws the drawable at its intrinsic size, at least 1×1, through Drawable.createBitmap.
     */
    @JvmStatic
    fun loadBitmap(resources: Resources, @DrawableRes iconRes: Int): Bitmap =
        ResourcesCompat.getDrawable(resources, iconRes, null)!!.createBitmap()

    /** The white rounded bubble over a pickup point with the point's title. */
    @JvmStatic
    fun createBubbleBitmap(context: Context, bubble: PickupPointBubble): Bitmap {
        // All sizes scale with density: at 2.0 the text is 28 px and the padding 16 px, so the
        // bubble is 60 px high and the text's width plus 32 px wide.
        val density = context.resources.displayMetrics.density
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 14 * density
        }
        // A missing info or title draws an empty bubble that is only the padding wide.
        val text = bubble.info?.title.orEmpty()
        val padding = 8 * density
        val width = (paint.measureText(text) + 2 * padding).toInt().coerceAtLeast(1)
        val height = (paint.textSize + 2 * padding).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The corner radius equals the padding.
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), padding, padding,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
        // The ascent is negative, so the baseline sits at padding - ascent and the glyphs' top
        // lands at the padding.
        canvas.drawText(text, padding, padding - paint.ascent(), paint)
        return bitmap
    }
    // endregion

    // region Animation and insets
    @JvmStatic
    fun addOnStartAction(animator: Animator, action: () -> Unit) {
        // Each call adds another listener that is never removed here, so two calls run the action
        // twice on every start.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) = action()
        })
    }

    @JvmStatic
    fun addOnRepeatAction(animator: Animator, action: () -> Unit) {
        // Fires only for repeating animators, once per repeat and not for the first run.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) = action()
        })
    }

    /** Keeps the view's content below the status bar. */
    @JvmStatic
    fun applyInsets(view: View) {
        // Replaces any earlier insets listener on the view, and sets the top padding to the status
        // bar's height rather than adding it; the other sides keep their padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.paddingRight, v.paddingBottom)
            // The insets are returned unconsumed, so the children still receive them.
            insets
        }
    }
    // endregion

    // region Navigation
    @JvmStatic
    fun navigateTo(router: Router, screen: Screen, afterAction: () -> Unit) {
        // afterAction runs as soon as the command is handed to the router, not when the new screen
        // is shown.
        router.navigateTo(screen)
        afterAction()
    }

    @JvmStatic
    fun replaceScreen(router: Router, screen: Screen, afterAction: () -> Unit) {
        // The current screen is swapped for the new one, so back does not return to it;
        // afterAction follows at once.
        router.replaceScreen(screen)
        afterAction()
    }

    @JvmStatic
    fun navigateBack(router: Router, afterAction: () -> Unit) {
        // Leaves the current screen, then runs afterAction.
        router.exit()
        afterAction()
    }
    // endregion
}
