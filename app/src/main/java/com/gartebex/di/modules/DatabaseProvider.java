/*
 * Builds the Room InfoDatabase named localDatabase from the provided context; each get call
 * creates a new builder and a new database object.
 */
package com.gartebex.di.modules;

import android.content.Context;

import androidx.room.Room;

import com.gartebex.data.database.DatabaseMigrations;
import com.gartebex.data.database.InfoDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseProvider implements Factory {
    private final Provider<Context> context;
    private final DatabaseModule module;

    public DatabaseProvider(DatabaseModule databaseModule, Provider<Context> contextProvider) {
        this.module = databaseModule;
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        Context appContext = this.context.get();
        // Both migrations are registered together so Room can chain them, e.g. an older on-device
        // file is upgraded through each step in order instead of failing to open;
        // allowMainThreadQueries stops Room from throwing when DAOs are called on the UI thread.
        InfoDatabase database = Room.databaseBuilder(appContext, InfoDatabase.class, "localDatabase")
                .addMigrations(DatabaseMigrations.getMIGRATION_1_2(), DatabaseMigrations.getMIGRATION_2_3())
                .allowMainThreadQueries().build();
        return database;
    }
}
