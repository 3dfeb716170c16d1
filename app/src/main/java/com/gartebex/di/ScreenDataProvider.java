/*
 * Builds a fresh SearchOnMapInjectorFactory on every get call from the component and self
 * references of the wrapped MainActivityInjector.
 */
package com.gartebex.di;

import javax.inject.Provider;

class ScreenDataProvider implements Provider {
    final AppComponentImpl.MainActivityInjector source;
    ScreenDataProvider(AppComponentImpl.MainActivityInjector mainActivityInjector) {
        this.source=mainActivityInjector;
    }

    @Override
    public Object get() {
        return new AppComponentImpl.SearchOnMapInjectorFactory(this.source.component, this.source.self);
    }
}
