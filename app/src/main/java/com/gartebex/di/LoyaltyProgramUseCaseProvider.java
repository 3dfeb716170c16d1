/*
 * Builds a fresh BonusInfoInjectorFactory on every get call, passing the component and self
 * references held by the wrapped MainActivityInjector.
 */
package com.gartebex.di;

import javax.inject.Provider;

class LoyaltyProgramUseCaseProvider implements Provider {
    final AppComponentImpl.MainActivityInjector source;
    LoyaltyProgramUseCaseProvider(AppComponentImpl.MainActivityInjector mainActivityInjector) {
        this.source=mainActivityInjector;
    }

    @Override
    public Object get() {
        return new AppComponentImpl.BonusInfoInjectorFactory(this.source.component, this.source.self);
    }
}
