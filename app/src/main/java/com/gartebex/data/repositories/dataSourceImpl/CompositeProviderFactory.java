/*
 * Dagger factory that builds a DataRepositoryImpl from six injected providers. The constructor
 * only stores the providers, so nothing is resolved until get is called. Each get call asks every
 * provider once, passes the results to the constructor in that fixed order, and returns a new
 * repository each time. Whether the dependencies themselves are shared between calls depends on
 * how each provider is scoped.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import dagger.internal.Factory;

import com.gartebex.domain.datasource.LocationDataSource;

import javax.inject.Provider;

public final class CompositeProviderFactory implements Factory {

    private final Provider<ClientPreferencesDataSourceImpl> clientPreferencesProvider;

    private final Provider<OrderDraftState> orderDraftStateProvider;

    private final Provider<DatabaseDataSourceImpl> databaseDataSourceProvider;

    private final Provider<DataSourceStub> dataSourceStubProvider;

    private final Provider<GarteBexRemoteDataSource> networkDataSourceProvider;

    private final Provider<LocationDataSource> locationDataSourceProvider;

    public CompositeProviderFactory(
            Provider<ClientPreferencesDataSourceImpl> clientPreferencesProvider,
            Provider<OrderDraftState> orderDraftStateProvider,
            Provider<DatabaseDataSourceImpl> databaseDataSourceProvider,
            Provider<DataSourceStub> dataSourceStubProvider,
            Provider<GarteBexRemoteDataSource> networkDataSourceProvider,
            Provider<LocationDataSource> locationDataSourceProvider
    ) {
        this.clientPreferencesProvider = clientPreferencesProvider;
        this.orderDraftStateProvider = orderDraftStateProvider;
        this.databaseDataSourceProvider = databaseDataSourceProvider;
        this.dataSourceStubProvider = dataSourceStubProvider;
        this.networkDataSourceProvider = networkDataSourceProvider;
        this.locationDataSourceProvider = locationDataSourceProvider;
    }

    /**
     * The result is a DataRepositoryImpl typed as Object, because Factory is implemented as a raw
     * type, so callers need a cast.
     */
    @Override
    public Object get() {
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
