package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundTokenProvider implements c.a.c_2 {
  private final e.a.a<DataRepositoryImpl> provider;

  public DataSourceBoundTokenProvider(e.a.a<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Each get() builds a fresh TokenRepositoryImpl; nothing is cached between calls.
    return new TokenRepositoryImpl(provider.get());
  }
}
