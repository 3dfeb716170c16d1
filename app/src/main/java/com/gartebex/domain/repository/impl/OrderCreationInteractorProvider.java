/*
 * Dagger factory for OrderCreationInteractor; each get() call creates a new interactor, fetching
 * the DataRepositoryImpl from the provider at that time rather than at construction.
 */
package com.gartebex.domain.repository.impl;

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.repository.impl.OrderCreationInteractor;

public final class OrderCreationInteractorProvider implements dagger.internal.Factory {
  private final javax.inject.Provider<DataRepositoryImpl> provider;

  public OrderCreationInteractorProvider(javax.inject.Provider<DataRepositoryImpl> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new OrderCreationInteractor(provider.get());
  }
}
