/*
 * Tells whether the current token is valid, fetches a new one, and records whether the user is
 * registered.
 */
package com.gartebex.domain.repository

import io.reactivex.rxjava3.core.Completable

interface AddressRepository {
    val isValidToken: Boolean
    val newToken: Completable
    fun makeUserRegistered(isRegistered: Boolean)
}
