/*
 * Creates a TariffPresenter around an EstimationRepository taken from its provider; the provider
 * is asked on every get call, so each new presenter gets whatever instance that provider hands
 * out.
 */
package com.gartebex.di.modules;

import com.gartebex.domain.repository.EstimationRepository;
import com.gartebex.ui.customView.tariffsRecycler.TariffPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimationsPresenterProvider implements Factory {
    private final Provider<EstimationRepository> estimationsUseCase;
    private final PresenterModule component;

    public EstimationsPresenterProvider(PresenterModule presenterModule, Provider<EstimationRepository> estimationsUseCaseProvider) {
        this.component = presenterModule;
        this.estimationsUseCase = estimationsUseCaseProvider;
    }

    @Override
    public Object get() {
        EstimationRepository estimations = this.estimationsUseCase.get();
        return new TariffPresenter(estimations);
    }
}
