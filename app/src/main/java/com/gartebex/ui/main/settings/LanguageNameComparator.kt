/*
 * Orders languages by display name using plain case-sensitive String order.
 */
package com.gartebex.ui.main.settings

import com.gartebex.models.ui.Language

class LanguageNameComparator<T : Language> : Comparator<T> {

    override fun compare(a: T, b: T) = compareValues(a.name, b.name)
}
