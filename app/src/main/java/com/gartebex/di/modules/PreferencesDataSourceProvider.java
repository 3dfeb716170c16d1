/*
 * Creates a ClientPreferencesDataSourceImpl from the Context supplied by its provider; each get
 * call yields a new instance of the same concrete type GarteBexApiProvider takes.
 */
package com.gartebex.di.modules;

import android.content.Context;

import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDataSourceProvider implements Factory {
    private final Provider<Context> context;
    private final DataSourceModule module;

    public PreferencesDataSourceProvider(DataSourceModule dataSourceModule, Provider<Context> contextProvider) {
        this.module = dataSourceModule;
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        Context appContext = this.context.get();
        return new ClientPreferencesDataSourceImpl(appContext);
    }
}
