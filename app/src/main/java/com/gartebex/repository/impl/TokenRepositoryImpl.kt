/*
 * Token state is read from and written to DataRepositoryImpl. The stored FCM token is sent through
 * updateFcmToken, validity comes from the registration flag, and makeUserRegistered writes the
 * token status flag.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.AddressRepository
import io.reactivex.rxjava3.core.Completable

internal class TokenRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : AddressRepository {
    /**
     * Validity reflects the registration flag only; the stored token is not inspected.
     */
    override val isValidToken: Boolean
        get() = generalDataSource.isRegistered()

    override val newToken: Completable
        get() {
            val firebaseToken: String? = generalDataSource.getFcmToken()
            // The token is read on every access. A missing token yields an erroring Completable
            // instead of a throw.
            if (firebaseToken != null) {
                return generalDataSource.updateFcmToken(firebaseToken)
            }
            return Completable.error(IllegalArgumentException("No token present"))
        }

    /**
     * The flag is passed through unchanged, and no network call is made here.
     */
    override fun makeUserRegistered(isRegistered: Boolean) {
        generalDataSource.setFcmTokenStatus(isRegistered)
    }
}
