/*
 * Declares the country contract: the country list loads as a Single, while the code is read and
 * set synchronously and selection, address details and city are saved as Completable calls.
 */
package com.gartebex.domain.repository

import com.gartebex.model.network.Country
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CountryRepository {
    fun getCountries(): Single<List<Country>>
    fun selectCountry(countryCode: String): Completable
    fun getCountryCode(): String?
    fun saveAddressDetails(comments: String, entrance: String, flat: String?): Completable
    fun saveCity(existingCity: String, customCity: String): Completable
    fun setCountryCode(code: String)
}
