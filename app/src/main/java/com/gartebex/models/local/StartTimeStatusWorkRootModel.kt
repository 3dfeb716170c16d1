package com.gartebex.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** When an order was first seen in work (table timeStartWorkStatus), in milliseconds. */
@Entity(tableName = "timeStartWorkStatus")
data class StartTimeStatusWorkRootModel(
    @PrimaryKey
    val orderId: Long,
    val time: Long
)
