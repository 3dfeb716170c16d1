package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundRegistrationProvider implements c.a.c_2 {
  private final e.a.a<DataRepositoryImpl> provider;

  public DataSourceBoundRegistrationProvider(e.a.a<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Each get() builds a fresh RegistrationRepositoryImpl; nothing is cached between calls.
    return new RegistrationRepositoryImpl(provider.get());
  }
}
