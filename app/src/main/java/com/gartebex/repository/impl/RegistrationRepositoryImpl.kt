/*
 * Covers the phone confirmation flow and related stored values on top of DataRepositoryImpl.
 * saveAddressDetails requests a confirmation code for a phone and stores the returned id as the
 * temporary id together with the phone. saveCity reads the saved user id, verifies the SMS code,
 * clears auth data and saved addresses, deletes a work-status record, and finally stores the
 * registration id, key and phone. The companion helpers carry the side effects and pass
 * RegistrationResult through unchanged, so the steps can be chained with flatMap.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.CountryRepository
import com.gartebex.countries.ActionRunner
import com.gartebex.model.network.Country
import com.gartebex.model.network.RegistrationPhoneResult
import com.gartebex.model.network.RegistrationResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class RegistrationRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : CountryRepository {

    override fun setCountryCode(isoCode: String) {
        generalDataSource.setCountries(isoCode)
    }

    override fun saveCity(phone: String, smsCode: String): Completable {
        val user = RegistrationPhoneResult(generalDataSource.getSavedUserId())
        val uid = user.id
        // The steps run in order. A failure at any step skips the later ones, and the returned
        // Completable then reports that error.
        val source = generalDataSource.verifySmsCode(uid, smsCode)
            .flatMap { result: RegistrationResult ->
                completeLogoutStep(
                    generalDataSource,
                    result
                )
            }
            .flatMap { result: RegistrationResult ->
                completeLoginStep(
                    generalDataSource,
                    result
                )
            }
            .doOnSuccess { result: RegistrationResult ->
                onSmsConfirmed(
                    generalDataSource,
                    phone,
                    result
                )
            }
        // The result is discarded, so callers learn only success or failure.
        return source.ignoreElement()
    }

    override fun selectCountry(confirmationType: String): Completable {
        // Sends the saved user id with the chosen confirmation type.
        return generalDataSource.confirmOrder(generalDataSource.getSavedUserId(), confirmationType)
    }


    /**
     * Returns the stored phone number, which saveAddressDetails and onSmsConfirmed both write.
     */
    override fun getCountryCode(): String? = generalDataSource.getPhoneNumber()

    override fun saveAddressDetails(
        phone: String,
        confirmationType: String,
        referralCode: String?
    ): Completable {
        val currentUser = phone
        val selectedNumber = generalDataSource.getPhoneNumber()
        // The code is not requested again while the timer for the same phone is still running
        val isRegistered = ActionRunner(5).currentAction != null
        // The request is skipped only when both conditions hold. For example, stored "123",
        // argument "123" and a current action give an immediate complete with no network call,
        // while a different phone always triggers a new request.
        return if (selectedNumber == currentUser && isRegistered
        )
            Completable.complete()
        else {
            ActionRunner(5).start()
            val source = generalDataSource.requestConfirmation(
                phone,
                confirmationType,
                referralCode
            )
                .doOnSuccess { result: RegistrationPhoneResult ->
                    onPhoneRegistered(
                        generalDataSource,
                        phone,
                        result
                    )
                }
            // cancel runs only when the request fails, pairing with the start call made before it;
            // on success the started runner is left as is.
            source.doOnError { ActionRunner(5).cancel() }.ignoreElement()
        }
    }

    override fun getCountries(): Single<List<Country>> {
        return generalDataSource.getRemoteMyZones()
    }

    companion object {

        fun completeLoginStep(dataSource: DataRepositoryImpl, result: RegistrationResult): Single<RegistrationResult> {
            // toSingleDefault re-emits the same result once the deletion completes, so the chain
            // continues with it.
            return dataSource.deleteTimeStartWorkStatusInfo().toSingleDefault(result)
        }

        fun completeLogoutStep(
            dataSource: DataRepositoryImpl,
            result: RegistrationResult
        ): Single<RegistrationResult> {
            // Auth data is cleared when the flatMap lambda runs, which happens only after the SMS
            // code has been verified and before the address deletion is subscribed.
            dataSource.clearAuthData()
            return dataSource.deleteAllMyAddresses().toSingleDefault(result)
        }

        fun onPhoneRegistered(
            dataSource: DataRepositoryImpl,
            phone: String,
            result: RegistrationPhoneResult
        ) {
            val uid = result.id
            // The temporary id and phone are written only when the confirmation request succeeds.
            dataSource.setTemporaryId(uid)
            dataSource.setPhoneNumber(phone)
        }

        private fun onSmsConfirmed(
            dataSource: DataRepositoryImpl,
            phone: String,
            result: RegistrationResult
        ) {
            // The result id is stored as the registration id, alongside the key and phone.
            dataSource.setRegId(result.id)
            dataSource.setRegKey(result.key)
            dataSource.setPhoneNumber(phone)
        }
    }
}
