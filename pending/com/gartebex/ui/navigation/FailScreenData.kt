package com.gartebex.ui.navigation

import android.os.Parcel
import android.os.Parcelable
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.models.ui.OptionsWithOrderId

/**
 * nextScreenId is the key of the screen that failed, which a retry opens again with the data it
 * needs: orderId, the comment (dataToReprocess) or the options being saved. errorInfo tells a
 * lost connection from other errors.
 */
data class FailScreenData(
        val nextScreenId: String,
        val orderId: Long? = null,
        val dataToReprocess: CommentWithOrderId? = null,
        val options: OptionsWithOrderId? = null,
        val errorMessage: String? = null,
        val errorInfo: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nextScreenId)
        dest.writeValue(orderId)
        dest.writeParcelable(dataToReprocess, flags)
        dest.writeParcelable(options, flags)
        dest.writeString(errorMessage)
        dest.writeInt(if (errorInfo) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FailScreenData> {
        override fun createFromParcel(source: Parcel): FailScreenData =
                FailScreenData(
                        source.readString() ?: "",
                        source.readValue(Long::class.java.classLoader) as Long?,
                        source.readParcelable(CommentWithOrderId::class.java.classLoader),
                        source.readParcelable(OptionsWithOrderId::class.java.classLoader),
                        source.readString(),
                        source.readInt() == 1
                )

        override fun newArray(size: Int): Array<FailScreenData?> = arrayOfNulls(size)
    }
}
