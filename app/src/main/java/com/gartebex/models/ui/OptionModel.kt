/*
 * A named option with a count; isChecked is mutable so it can be ticked in place.
 */
package com.gartebex.models.ui

data class OptionModel(val name: String, var isChecked: Boolean, val count: Int)
