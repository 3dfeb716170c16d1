/*
 * Supplies ProfileRepositoryImpl to Dagger: the constructor only stores the provider, and each
 * get() pulls a DataRepositoryImpl from it to build a new repository.
 */
package com.gartebex.domain.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.repository.impl.ProfileRepositoryImpl;

public final class ProfileRepositoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public ProfileRepositoryProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new ProfileRepositoryImpl(provider.get());
  }
}
