/*
 * Builds MyAddressRepositoryImpl for Dagger: get() asks the provider for a DataRepositoryImpl and
 * wraps it in a new repository on every call, keeping no instance.
 */
package com.gartebex.domain.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.repository.impl.MyAddressRepositoryImpl;

public final class MyAddressRepositoryProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public MyAddressRepositoryProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new MyAddressRepositoryImpl(provider.get());
  }
}
