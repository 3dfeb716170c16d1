package com.gartebex.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.gartebex.data.database.AddressJsonConverter
import com.gartebex.model.network.AddressDetails

/** A saved address of the client (table myAddress); [pickupPointId] ties it to a pickup point. */
@Entity(tableName = "myAddress")
@TypeConverters(AddressJsonConverter::class)
data class AddressRequest(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val name: String? = "",
    val address: AddressDetails,
    val numberFlat: String? = null,
    val numberFrontDoor: String? = null,
    val comment: String? = null,
    val pickupPointId: Long? = null
)
