/*
 * Dagger factory that builds a new EstimationRepositoryImpl on every get call, passing the
 * DataRepositoryImpl that the injected provider returns at that moment.
 */
package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundEstimationProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public DataSourceBoundEstimationProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new EstimationRepositoryImpl(provider.get());
  }
}
