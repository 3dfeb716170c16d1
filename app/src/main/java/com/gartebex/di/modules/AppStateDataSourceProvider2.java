/*
 * Returns a new OrderDraftState on each get call; this factory keeps no cached instance, so
 * repeated calls never hand back the same object.
 */
package com.gartebex.di.modules;

import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState;

import dagger.internal.Factory;

public final class AppStateDataSourceProvider2 implements Factory {
    private final DataSourceModule module;

    public AppStateDataSourceProvider2(DataSourceModule dataSourceModule) {
        this.module = dataSourceModule;
    }

    @Override
    public Object get() {
        return new OrderDraftState();
    }
}
