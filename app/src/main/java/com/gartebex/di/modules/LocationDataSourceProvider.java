/*
 * Creates a LocationDataSourceImpl from the Context supplied by its provider, a new instance per
 * get call; the context is resolved at get time, not at construction.
 */
package com.gartebex.di.modules;

import android.content.Context;

import com.gartebex.data.repositories.dataSourceImpl.LocationDataSourceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDataSourceProvider implements Factory {
    private final Provider<Context> context;
    private final DataSourceModule module;

    public LocationDataSourceProvider(DataSourceModule dataSourceModule, Provider<Context> contextProvider) {
        this.module = dataSourceModule;
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        Context appContext = this.context.get();
        return new LocationDataSourceImpl(appContext);
    }
}
