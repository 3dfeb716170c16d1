package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundEstimationProvider implements c.a.c_2 {
  private final e.a.a<DataRepositoryImpl> provider;

  public DataSourceBoundEstimationProvider(e.a.a<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Each get() builds a fresh EstimationRepositoryImpl, so instances are never cached or shared
    // here.
    return new EstimationRepositoryImpl(provider.get());
  }
}
