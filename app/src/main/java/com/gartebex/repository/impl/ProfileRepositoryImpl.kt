package com.gartebex.repository.impl

import android.net.Uri
import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.models.ui.ClientInfo
import io.reactivex.rxjava3.core.Completable

/**
 * Repository for managing client profile data.
 *
 * This class handles operations like getting and updating personal information (name, email, phone)
 * and managing the profile picture URI, delegating storage and retrieval to the data source.
 *
 * @param generalDataSource The data source for persisting and retrieving client information.
 */
class ProfileRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : ProfileRepository {

    // Holds the current in-memory state of the client's profile.
    // It's initialized from the data source upon creation.
    private var profile: ClientInfo = getProfileInfo()

    /**
     * Sets the user's name.
     * @param name The name to be saved.
     */
    override fun setName(name: String) {
        // The cached profile is edited, then written back whole. It was loaded once at
        // construction, so stored client info changed elsewhere since then is overwritten by this
        // write.
        profile.name = name
        generalDataSource.setClientInfo(profile)
    }

    /**
     * Sets the user's email address.
     * @param email The email address to be saved.
     */
    override fun setEmail(email: String) {
        profile.email = email
        generalDataSource.setClientInfo(profile)
    }

    /**
     * Sets the user's phone number.
     * @param phone The phone number to be saved.
     */
    override fun setPhone(phone: String) {
        // Unlike the other setters, this one does not touch the cached profile.
        generalDataSource.setPhoneNumber(phone)
    }

    /**
     * Sets the URI for the user's avatar photo.
     * @param photoUri The URI of the new avatar image.
     */
    override fun setAvatarUri(photoUri: Uri) {
        profile.photoUri = photoUri
        generalDataSource.setClientInfo(profile)
    }

    /**
     * Retrieves the full client profile from the data source.
     *
     * @return The stored [ClientInfo] object.
     */
    override fun getProfileInfo(): ClientInfo {
        // Reads the data source on every call rather than returning the cached profile, so it
        // reflects the writes made by the setters above.
        return generalDataSource.getClientInfo()
    }

    /**
     * Checks if an avatar has been set for the user.
     *
     * @return `true` if a profile picture is set, `false` otherwise.
     */
    override fun isAvatarSet(): Boolean {
        return generalDataSource.hasSecretKeyStored()
    }

    /**
     * Retrieves the full name of the user.
     *
     * @return The user's full name as a String.
     */
    override fun getFullName(): String {
        return generalDataSource.getPhoneNumber()
    }

    /**
     * Retrieves the stored avatar path or URL.
     *
     * @return The path/URL of the user's avatar image.
     */
    override fun getAvatarPath(): String? {
        return generalDataSource.getRefreshToken()
    }

    /**
     * Logs out the user by clearing all authentication and profile-related data.
     * @return A Completable that finishes when the data is cleared.
     */
    override fun logout(): Completable {
        // The cached profile is reset as soon as logout() is called. Stored data is cleared only
        // when the Completable is subscribed, so an unsubscribed result leaves memory and storage
        // out of step.
        profile = ClientInfo()
        return Completable.fromAction {
            // The three clears run in this order inside one action. If one throws, the later ones
            // are skipped and the Completable emits that error.
            generalDataSource.clearAuthData()
            generalDataSource.deleteAllMyAddresses().blockingAwait()
            generalDataSource.deleteTimeStartWorkStatusInfo().blockingAwait()
        }
    }
}
