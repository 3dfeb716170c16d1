/*
 * Dagger factory: each get() builds a new ActiveOrderInteractor around whatever the injected
 * provider returns for DataRepositoryImpl; nothing is cached here.
 */
package com.gartebex.domain.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.repository.impl.ActiveOrderInteractor;

public final class ActiveOrderInteractorProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public ActiveOrderInteractorProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new ActiveOrderInteractor(provider.get());
  }
}
