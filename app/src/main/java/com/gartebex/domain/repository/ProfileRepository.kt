/*
 * Declares the profile contract: synchronous getters and setters for phone, name, email and
 * avatar, with logout as its only asynchronous Completable call.
 */
package com.gartebex.domain.repository

import android.net.Uri
import com.gartebex.models.ui.ClientInfo
import io.reactivex.rxjava3.core.Completable

interface ProfileRepository {
    fun setPhone(number: String)
    fun getProfileInfo(): ClientInfo
    fun setName(name: String)
    fun getFullName(): String

    fun setEmail(email: String)
    fun isAvatarSet(): Boolean
    fun getAvatarPath(): String?
    fun setAvatarUri(uri: Uri)
    fun logout(): Completable
}
