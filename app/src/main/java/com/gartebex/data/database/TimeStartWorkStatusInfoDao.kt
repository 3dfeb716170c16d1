/*
 * Room DAO for the timeStartWorkStatus table, which keeps a time per orderId; reads return
 * Singles, insert replaces on conflict, and the delete clears every row.
 */
package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gartebex.models.local.StartTimeStatusWorkRootModel
import io.reactivex.rxjava3.core.Single

@Dao
interface TimeStartWorkStatusInfoDao {

    @Query("SELECT COUNT(*) FROM timeStartWorkStatus WHERE orderId = :orderId")
    fun getCount(orderId: Long): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(status: StartTimeStatusWorkRootModel)

    /**
     * Fails with EmptyResultSetException instead of emitting a value when no row matches.
     */
    @Query("SELECT time FROM timeStartWorkStatus WHERE orderId = :orderId")
    fun getTimeStartWorkStatusOrder(orderId: Long): Single<Long>

    @Query("DELETE FROM timeStartWorkStatus")
    fun deleteTimeStartWorkStatusInfo()
}
