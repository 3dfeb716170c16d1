/*
 * Builds the GarteBexRemoteDataSource from a Context and the GarteBexApi, both pulled from their
 * providers on each get call.
 */
package com.gartebex.di.modules;

import android.content.Context;

import com.gartebex.data.network.GarteBexApi;
import com.gartebex.data.repositories.dataSourceImpl.GarteBexRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceProvider implements Factory {
    private final Provider<Context> context;
    private final Provider<GarteBexApi> garteBexApi;
    private final DataSourceModule module;

    public RemoteDataSourceProvider(DataSourceModule dataSourceModule, Provider<Context> contextProvider, Provider<GarteBexApi> garteBexApiProvider) {
        this.module = dataSourceModule;
        this.context = contextProvider;
        this.garteBexApi = garteBexApiProvider;
    }

    @Override
    public Object get() {
        Context appContext = this.context.get();
        // Any exception thrown while the API provider builds its client propagates out of this get
        // unchanged, since nothing here catches it.
        GarteBexApi api = this.garteBexApi.get();
        return new GarteBexRemoteDataSource(appContext, api);
    }
}
