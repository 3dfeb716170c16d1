/*
 * Turns the injected Application provider into a Context binding: each get call resolves the
 * Application and returns its application-level context.
 */
package com.gartebex.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Factory {
    private final Provider<Application> application;
    private final AppModule module;

    public ApplicationContextProvider(AppModule appModule, Provider<Application> applicationProvider) {
        this.module = appModule;
        this.application = applicationProvider;
    }

    @Override
    public Object get() {
        Application app = this.application.get();
        // The application context lives as long as the process, so objects that keep it do not
        // hold on to any activity.
        Context applicationContext = app.getApplicationContext();
        return applicationContext;
    }
}
