package com.gartebex.countries

import com.gartebex.client.milleniumtashkent.R

/**
 * The flag drawable of a country, `flag_<lowercase ISO code>`, or null when the app has none.
 */
object CountryFlags {

    @JvmStatic
    fun flagResFor(code: String): Int? =
        runCatching { R.drawable::class.java.getField("flag_$code").getInt(null) }.getOrNull()
}
