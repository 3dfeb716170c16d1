package com.gartebex.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import com.gartebex.models.ui.FavoriteAddress

/**
 * screenKey names the address being searched (departure, destination or my address),
 * backScreenKey the screen that asked for it. myAddress is the saved address being edited.
 */
data class GeocodingScreenData(
        val screenKey: String,
        val backScreenKey: String,
        val isAddressSelectable: Boolean = false,
        val myAddress: FavoriteAddress? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenKey)
        dest.writeString(backScreenKey)
        dest.writeInt(if (isAddressSelectable) 1 else 0)
        dest.writeParcelable(myAddress, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeocodingScreenData> {
        override fun createFromParcel(source: Parcel): GeocodingScreenData =
                GeocodingScreenData(
                        source.readString() ?: "",
                        source.readString() ?: "",
                        source.readInt() == 1,
                        source.readParcelable(FavoriteAddress::class.java.classLoader)
                )

        override fun newArray(size: Int): Array<GeocodingScreenData?> = arrayOfNulls(size)
    }
}
