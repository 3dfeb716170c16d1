/*
 * Dagger factory that builds a new TokenRepositoryImpl on every get call, passing the
 * DataRepositoryImpl the injected provider returns at that moment.
 */
package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundTokenProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public DataSourceBoundTokenProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new TokenRepositoryImpl(provider.get());
  }
}
