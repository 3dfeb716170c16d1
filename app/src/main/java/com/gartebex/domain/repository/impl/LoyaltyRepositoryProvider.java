/*
 * Dagger factory for LoyaltyRepositoryImpl; every get() constructs a fresh instance from the
 * DataRepositoryImpl the provider supplies at that moment, without caching it.
 */
package com.gartebex.domain.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.repository.impl.LoyaltyRepositoryImpl;

public final class LoyaltyRepositoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public LoyaltyRepositoryProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new LoyaltyRepositoryImpl(provider.get());
  }
}
