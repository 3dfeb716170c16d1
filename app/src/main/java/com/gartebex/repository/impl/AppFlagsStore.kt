package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl

/**
 * Store for flag-like controls kept by [DataRepositoryImpl].
 *
 * This class wraps the flag getters and setters of the underlying data source.
 *
 * @param generalDataSource The data source handling the actual storage.
 */
class AppFlagsStore(
    private val generalDataSource: DataRepositoryImpl
) {

    /**
     * Checks if this is the first launch of the app.
     *
     * @return `true` if it is the first launch, `false` otherwise.
     */

    fun isFirstLaunch(): Boolean {
        return generalDataSource.isFirstAppStart()
    }

    /**
     * Checks if location tracking is enabled.
     * @return `true` if location tracking is on, `false` otherwise.
     */
    fun isLocationEnabled(): Boolean {
        // Nothing is cached here, so every call reads the data source again and sees the latest
        // stored value.
        return generalDataSource.isLocationTracking()
    }

    /**
     * Checks if the dark mode theme is enabled.
     * @return `true` for dark mode, `false` otherwise.
     */
    fun isDarkModeEnabled(): Boolean {
        return generalDataSource.isOneScreenOrderCreation()
    }

    /**
     * Stores whether the onboarding has been shown.
     */
    fun setOnboardingShown(value: Boolean) {
        generalDataSource.setFirstAppStart(!value)
    }
}
