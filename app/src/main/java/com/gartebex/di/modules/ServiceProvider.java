/*
 * Supplies the RxBusCommon event bus, constructing a new instance on every get call without any
 * caching of its own.
 */
package com.gartebex.di.modules;

import com.gartebex.domain.RxBusCommon;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
    private final NetworkModule module;

    public ServiceProvider(NetworkModule networkModule) {
        this.module = networkModule;
    }

    @Override
    public Object get() {
        return new RxBusCommon();
    }
}
