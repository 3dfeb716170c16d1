package com.gartebex.data.database

import androidx.room.TypeConverter
import com.gartebex.model.network.AddressDetails
import com.google.gson.Gson

/**
 * Stores an address as JSON text in its column.
 */
class AddressJsonConverter {

    @TypeConverter
    fun fromAddress(address: AddressDetails): String = Gson().toJson(address)

    @TypeConverter
    fun toAddress(value: String): AddressDetails = Gson().fromJson(value, AddressDetailsTypeToken().type)
}
