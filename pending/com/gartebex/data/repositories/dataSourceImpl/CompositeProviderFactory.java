package com.gartebex.data.repositories.dataSourceImpl;

import c.a.c_2;

import com.gartebex.l.b.LocationDataSource;

import e.a.a;

/**
 * Builds a new DataRepositoryImpl on every get(). Nothing is cached here, so any reuse of
 * instances depends on the providers.
 */
public final class CompositeProviderFactory implements c_2 {

    private final a<ClientPreferencesDataSourceImpl> clientPreferencesProvider;

    private final a<OrderDraftState> orderDraftStateProvider;

    private final a<DatabaseDataSourceImpl> databaseDataSourceProvider;

    private final a<DataSourceStub> dataSourceStubProvider;

    private final a<NetworkDataSource> networkDataSourceProvider;

    private final a<LocationDataSource> locationDataSourceProvider;

    public CompositeProviderFactory(
            a<ClientPreferencesDataSourceImpl> clientPreferencesProvider,
            a<OrderDraftState> orderDraftStateProvider,
            a<DatabaseDataSourceImpl> databaseDataSourceProvider,
            a<DataSourceStub> dataSourceStubProvider,
            a<NetworkDataSource> networkDataSourceProvider,
            a<LocationDataSource> locationDataSourceProvider
    ) {
        // The providers are only stored here, and none is called until get().
        this.clientPreferencesProvider = clientPreferencesProvider;
        this.orderDraftStateProvider = orderDraftStateProvider;
        this.databaseDataSourceProvider = databaseDataSourceProvider;
        this.dataSourceStubProvider = dataSourceStubProvider;
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.locationDataSourceProvider = locationDataSourceProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked for its instance at call time, left to right in constructor
        // argument order.
        return new DataRepositoryImpl(
                clientPreferencesProvider.get(),
                orderDraftStateProvider.get(),
                databaseDataSourceProvider.get(),
                dataSourceStubProvider.get(),
                networkDataSourceProvider.get(),
                locationDataSourceProvider.get()
        );
    }
}
