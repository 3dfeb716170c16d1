/*
 * Room access to the saved addresses in the myAddress table, read through a Single.
 */
package com.gartebex.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gartebex.models.local.AddressRequest
import io.reactivex.rxjava3.core.Single

@Dao
interface AddressDao {

    @Query("SELECT * FROM myAddress")
    fun getAll(): Single<List<AddressRequest>>

    /**
     * An address whose id already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(request: AddressRequest)

    @Query("DELETE FROM myAddress WHERE id IN (:id)")
    fun deleteById(id: Long)

    @Query("DELETE FROM myAddress")
    fun deleteAll()
}
