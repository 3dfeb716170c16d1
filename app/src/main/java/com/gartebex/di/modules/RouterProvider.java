/*
 * Dagger Factory whose get() calls provideRouter on the given RouterModule each time.
 */
package com.gartebex.di.modules;

import dagger.internal.Factory;

public final class RouterProvider implements Factory {
    private final RouterModule module;

    public RouterProvider(RouterModule routerModule) {
        this.module = routerModule;
    }

    @Override
    public Object get() {
        return module.provideRouter();
    }
}
