package com.gartebex.ui.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * The phone number the code was sent to, and the key of the screen to open once it is confirmed.
 */
data class ConfirmRegistrationScreenData(
        val phoneNumber: String?,
        val backToScreenKey: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(backToScreenKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfirmRegistrationScreenData> {
        override fun createFromParcel(source: Parcel): ConfirmRegistrationScreenData =
                ConfirmRegistrationScreenData(source.readString(), source.readString())

        override fun newArray(size: Int): Array<ConfirmRegistrationScreenData?> = arrayOfNulls(size)
    }
}
