/*
 * Dagger factory for PromoCodeRepositoryImpl: no work happens until get(), which then creates a
 * new repository from the provider's current DataRepositoryImpl.
 */
package com.gartebex.domain.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.repository.impl.PromoCodeRepositoryImpl;

public final class PromoCodeRepositoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public PromoCodeRepositoryProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new PromoCodeRepositoryImpl(provider.get());
  }
}
