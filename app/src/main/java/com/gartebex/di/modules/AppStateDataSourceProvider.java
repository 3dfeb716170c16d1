/*
 * Returns a new DataSourceStub on each get call, so every caller that asks this factory directly
 * receives its own separate instance.
 */
package com.gartebex.di.modules;

import com.gartebex.data.repositories.dataSourceImpl.DataSourceStub;

import dagger.internal.Factory;

public final class AppStateDataSourceProvider implements Factory {
    private final DataSourceModule module;

    public AppStateDataSourceProvider(DataSourceModule dataSourceModule) {
        this.module = dataSourceModule;
    }

    @Override
    public Object get() {
        return new DataSourceStub();
    }
}
