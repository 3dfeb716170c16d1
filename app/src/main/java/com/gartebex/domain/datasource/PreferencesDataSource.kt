/*
 * Reads stored settings: a numeric reg id, a string reg key and the language acronym.
 */
package com.gartebex.domain.datasource

interface PreferencesDataSource {
    fun getRegId(): Long
    fun getRegKey(): String
    fun getLanguageAcronym(): String
}
