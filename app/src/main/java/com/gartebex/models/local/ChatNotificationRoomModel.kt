package com.gartebex.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An unread chat message of an order (table chatNotifications). */
@Entity(tableName = "chatNotifications")
data class ChatNotificationRoomModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val orderId: Long,
    val count: Int
)
