/*
 * Wraps a list of option ids in an object with one field.
 */
package com.gartebex.model.network

data class OptionIdsRequest(val optionIds: List<Long>)
