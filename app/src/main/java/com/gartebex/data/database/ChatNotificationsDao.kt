/*
 * Room access to the chat notification rows kept for each order.
 */
package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.gartebex.models.local.ChatNotificationRoomModel
import io.reactivex.rxjava3.core.Single

@Dao
interface ChatNotificationsDao {

    /**
     * No conflict strategy is set, so an insert that breaks a constraint aborts and throws.
     */
    @Insert
    fun insert(notification: ChatNotificationRoomModel)

    @Query("DELETE FROM chatNotifications")
    fun deleteAll()

    @Query("DELETE FROM chatNotifications WHERE orderId = :orderId")
    fun deleteChatNotificationByOrderId(orderId: Long)

    /**
     * The list holds one entry per stored row of the order, so its size counts them.
     */
    @Query("SELECT orderId FROM chatNotifications WHERE orderId = :orderId")
    fun getChatOrderIds(orderId: Long): Single<List<Long>>
}
