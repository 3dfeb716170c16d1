/*
 * Gathers the four collaborators of BonusPaymentPresenter (loyalty repository, user session store,
 * RxBusCommon bus and Cicerone Router) from their providers and builds a new presenter on each get
 * call. Every provider is asked again per call, so whether presenters share these objects depends
 * only on how those providers are scoped.
 */
package com.gartebex.di.modules;

import com.gartebex.domain.RxBusCommon;
import com.gartebex.domain.repository.LoyaltyRepository;
import com.gartebex.domain.repository.UserSessionStore;
import com.gartebex.ui.main.bonuspayment.BonusPaymentPresenter;

import dagger.internal.Factory;

import ru.terrakok.cicerone.Router;

import javax.inject.Provider;

public final class MainPresenterProvider implements Factory {
    private final PresenterModule component;
    private final Provider<LoyaltyRepository> loyaltyProgramUseCase;
    private final Provider<UserSessionStore> orderUseCase;
    private final Provider<RxBusCommon> rxBusCommon;
    private final Provider<Router> router;

    public MainPresenterProvider(PresenterModule presenterModule, Provider<LoyaltyRepository> loyaltyProgramUseCaseProvider, Provider<UserSessionStore> orderUseCaseProvider, Provider<RxBusCommon> rxBusCommonProvider, Provider<Router> routerProvider) {
        this.component = presenterModule;
        this.loyaltyProgramUseCase = loyaltyProgramUseCaseProvider;
        this.orderUseCase = orderUseCaseProvider;
        this.rxBusCommon = rxBusCommonProvider;
        this.router = routerProvider;
    }

    @Override
    public Object get() {
        LoyaltyRepository loyaltyProgram = this.loyaltyProgramUseCase.get();
        UserSessionStore order = this.orderUseCase.get();
        RxBusCommon bus = this.rxBusCommon.get();
        Router appRouter = this.router.get();
        // Argument order follows the presenter's constructor: loyalty, session, bus, router; the
        // four types differ, so a swap would not compile.
        return new BonusPaymentPresenter(loyaltyProgram, order, bus, appRouter);
    }
}
