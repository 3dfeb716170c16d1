/*
 * Loads nearby drivers with position and heading; tariffId may be null.
 */
package com.gartebex.domain.repository

import com.gartebex.domain.model.DriverInfo
import io.reactivex.rxjava3.core.Single

interface NearestDriversRepository {
    fun getNearestDrivers(tariffId: Long?): Single<List<DriverInfo>>
}
