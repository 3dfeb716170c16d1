/*
 * Opens the InfoDatabase from its provider and wraps its place, search-history and
 * favorite-address DAOs in one DatabaseDataSourceImpl, a new data source per get call.
 */
package com.gartebex.di.modules;

import com.gartebex.data.database.InfoDatabase;
import com.gartebex.data.repositories.dataSourceImpl.DatabaseDataSourceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoDataSourceProvider implements Factory {
    private final Provider<InfoDatabase> infoDatabase;
    private final DataSourceModule module;

    public InfoDataSourceProvider(DataSourceModule dataSourceModule, Provider<InfoDatabase> infoDatabaseProvider) {
        this.module = dataSourceModule;
        this.infoDatabase = infoDatabaseProvider;
    }

    @Override
    public Object get() {
        InfoDatabase database = this.infoDatabase.get();
        // The three DAOs come from the same database object, so the data source reads and writes
        // one Room file.
        return new DatabaseDataSourceImpl(database.placeDao(), database.searchHistoryDao(), database.favoriteAddressDao());
    }
}
