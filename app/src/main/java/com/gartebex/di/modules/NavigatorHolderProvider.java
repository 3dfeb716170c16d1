/*
 * Dagger Factory whose get() asks the given RouterModule for its NavigatorHolder on each call.
 */
package com.gartebex.di.modules;

import dagger.internal.Factory;

public final class NavigatorHolderProvider implements Factory {
    private final RouterModule module;

    public NavigatorHolderProvider(RouterModule routerModule) {
        this.module = routerModule;
    }

    @Override
    public Object get() {
        return module.provideNavigatorHolder();
    }
}
