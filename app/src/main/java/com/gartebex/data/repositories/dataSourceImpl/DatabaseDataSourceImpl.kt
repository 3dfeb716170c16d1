/*
 * Gathers local database access for saved addresses, chat notifications and start-time records
 * behind one class, passing each call to the matching DAO. Reads return the DAOs' Single results.
 * Writes are wrapped in Completable.fromAction, so they run only when subscribed and run again on
 * each new subscription. deleteAllChatNotifications is the one exception: it calls its DAO at
 * once.
 */
package com.gartebex.data.repositories.dataSourceImpl

import com.gartebex.data.database.AddressDao
import com.gartebex.data.database.ChatNotificationsDao
import com.gartebex.data.database.TimeStartWorkStatusInfoDao
import com.gartebex.models.local.AddressRequest
import com.gartebex.models.local.ChatNotificationRoomModel
import com.gartebex.models.local.StartTimeStatusWorkRootModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DatabaseDataSourceImpl(
    private val myAddressDao: AddressDao,
    private val timeStartWorkStatusInfoDao: TimeStartWorkStatusInfoDao,
    private val chatNotificationsDao: ChatNotificationsDao
) {
    /**
     * Returns the stored start time for idCurrent. The first call for an id creates the record,
     * and later calls read that same value.
     */
    fun getTimeStartWorkStatusOrder(idCurrent: Long): Single<Long> {
        return timeStartWorkStatusInfoDao.getCount(idCurrent).flatMap {
            // A count of zero means no record exists yet. A row stamped with the current epoch
            // milliseconds is handed to insert before the time is read back.
            if (it == 0) timeStartWorkStatusInfoDao.insert(StartTimeStatusWorkRootModel(idCurrent, System.currentTimeMillis()))
            timeStartWorkStatusInfoDao.getTimeStartWorkStatusOrder(idCurrent)
        }
    }

    fun deleteAllChatNotifications() {
        chatNotificationsDao.deleteAll()
    }

    fun getChatOrderIds(orderId: Long): Single<List<Long>> {
        return chatNotificationsDao.getChatOrderIds(orderId)
    }

    fun getMyAddresses(): Single<List<AddressRequest>> {
        return myAddressDao.getAll()
    }

    fun deleteAllMyAddresses(): Completable =
        Completable.fromAction { myAddressDao.deleteAll() }

    fun insertChatNotification(orderId: Long): Completable =
        Completable.fromAction { chatNotificationsDao.insert(ChatNotificationRoomModel(0L, orderId, 1)) }

    fun insertMyAddress(myAddressRoomModel: AddressRequest): Completable =
        Completable.fromAction { myAddressDao.insert(myAddressRoomModel) }

    fun deleteTimeStartWorkStatusInfo(): Completable =
        Completable.fromAction { timeStartWorkStatusInfoDao.deleteTimeStartWorkStatusInfo() }

    fun deleteChatNotificationByOrderId(orderId: Long): Completable =
        Completable.fromAction { chatNotificationsDao.deleteChatNotificationByOrderId(orderId) }

    fun deleteMyAddress(id: Long): Completable =
        Completable.fromAction { myAddressDao.deleteById(id) }

}
