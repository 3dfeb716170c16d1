package com.gartebex.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;

public final class DataSourceBoundHitchhikeProvider implements c.a.c_2 {
  private final e.a.a<DataRepositoryImpl> provider;

  public DataSourceBoundHitchhikeProvider(e.a.a<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Each get() builds a fresh HitchhikeRepositoryImpl; nothing is cached between calls.
    return new HitchhikeRepositoryImpl(provider.get());
  }
}
