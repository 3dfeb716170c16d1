package com.gartebex.ui.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * sourceScreen is the key of the address search that opened the map; geocodingScreenData is
 * that search's own data, so the address picked on the map goes where the search would send it.
 */
data class SearchOnMapScreenData(
        val sourceScreen: String?,
        val geocodingScreenData: GeocodingScreenData? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceScreen)
        dest.writeParcelable(geocodingScreenData, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SearchOnMapScreenData> {
        override fun createFromParcel(source: Parcel): SearchOnMapScreenData =
                SearchOnMapScreenData(
                        source.readString(),
                        source.readParcelable(GeocodingScreenData::class.java.classLoader)
                )

        override fun newArray(size: Int): Array<SearchOnMapScreenData?> = arrayOfNulls(size)
    }
}
