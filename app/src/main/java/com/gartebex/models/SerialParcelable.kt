package com.gartebex.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A model that travels in a Bundle: it is written to the Parcel as one Serializable, so every
 * property it holds must be Serializable too. Each implementer declares
 * `@JvmField val CREATOR = serialCreator<T>()` in its companion.
 */
interface SerialParcelable : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)
}

inline fun <reified T : SerialParcelable> serialCreator(): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = source.readSerializable() as T

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
