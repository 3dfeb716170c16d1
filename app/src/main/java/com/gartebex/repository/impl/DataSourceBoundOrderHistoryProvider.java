/*
 * Dagger factory that builds a new OrderHistoryRepositoryImpl on every get call, passing the
 * DataRepositoryImpl that the injected provider returns at that moment.
 */
package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundOrderHistoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public DataSourceBoundOrderHistoryProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new OrderHistoryRepositoryImpl(provider.get());
  }
}
