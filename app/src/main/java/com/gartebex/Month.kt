/*
 * Month names for date display, each with a standalone form and one that follows a day number,
 * plus reading the month out of a date string.
 */
package com.gartebex

import androidx.annotation.StringRes
import com.gartebex.client.milleniumtashkent.R

/** A month's name: alone, and in the form that follows a day number ("5 March"). */
enum class Month(@StringRes val monthStringResource: Int, @StringRes val monthStringResourceWithEnding: Int) {
    /**
     * Kept in calendar order, because values()[n - 1] in parseFromCompletionDate depends on it.
     */
    JANUARY(R.string.month_january, R.string.month_january_with_ending),
    FEBRUARY(R.string.month_february, R.string.month_february_with_ending),
    MARCH(R.string.month_march, R.string.month_march_with_ending),
    APRIL(R.string.month_april, R.string.month_april_with_ending),
    MAY(R.string.month_may, R.string.month_may_with_ending),
    JUNE(R.string.month_june, R.string.month_june_with_ending),
    JULY(R.string.month_july, R.string.month_july_with_ending),
    AUGUST(R.string.month_august, R.string.month_august_with_ending),
    SEPTEMBER(R.string.month_september, R.string.month_september_with_ending),
    OCTOBER(R.string.month_october, R.string.month_october_with_ending),
    NOVEMBER(R.string.month_november, R.string.month_november_with_ending),
    DECEMBER(R.string.month_december, R.string.month_december_with_ending),
    UNDEFINE(R.string.month_undefine, R.string.month_undefine);

    /**
     * For '2023-03-05', drop(5) leaves '03-05' and take(2) gives '03', so 3 and values()[2] is
     * MARCH; '2023-3-05' gives '3-', which is no number, so UNDEFINE.
     */
    companion object {
        /** The month of a "yyyy-MM-dd..." date; anything else gives UNDEFINE. */
        @JvmStatic
        fun parseFromCompletionDate(date: String): Month =
            date.drop(5).take(2).toIntOrNull()?.takeIf { it in 1..12 }
                ?.let { values()[it - 1] } ?: UNDEFINE
    }
}
