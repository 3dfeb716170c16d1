/*
 * Declares the app's Room database with three entity tables at version 3; address columns are
 * stored through AddressJsonConverter.
 */
package com.gartebex.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gartebex.models.local.AddressRequest
import com.gartebex.models.local.ChatNotificationRoomModel
import com.gartebex.models.local.StartTimeStatusWorkRootModel

/**
 * Raising version calls for a Migration from the old number, as MIGRATION_1_2 and MIGRATION_2_3
 * provide for 1 and 2.
 */
@Database(
    entities = [AddressRequest::class, StartTimeStatusWorkRootModel::class, ChatNotificationRoomModel::class],
    version = 3
)
@TypeConverters(AddressJsonConverter::class)
abstract class InfoDatabase : RoomDatabase() {
    abstract fun placeDao(): AddressDao
    abstract fun searchHistoryDao(): TimeStartWorkStatusInfoDao
    abstract fun favoriteAddressDao(): ChatNotificationsDao
}
