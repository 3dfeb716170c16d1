package com.gartebex

import androidx.annotation.StringRes
import com.gartebex.client.milleniumtashkent.R

/** The names of the week days, indexed by java.util.Calendar's DAY_OF_WEEK (1 is Sunday). */
object DayLabels {
    @JvmStatic
    @StringRes
    fun labels(): List<Int> = listOf(
        R.string.day_undefine,
        R.string.day_sunday,
        R.string.day_monday,
        R.string.day_tuesday,
        R.string.day_wednesday,
        R.string.day_thursday,
        R.string.day_friday,
        R.string.day_saturday
    )
}
