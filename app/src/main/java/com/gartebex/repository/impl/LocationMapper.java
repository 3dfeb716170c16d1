/*
 * Maps a network ChatPath to the UI ChatPath of the same name by copying only its path value into
 * a new object. INSTANCE is the only instance, and it has no fields.
 */
package com.gartebex.repository.impl;

import com.gartebex.model.network.ChatPath;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mapper which maps [com.gartebex.model.data.ChatPath] to [com.gartebex.model.domain.ChatPath].
 */
public final class LocationMapper implements io.reactivex.rxjava3.functions.Function {
    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public final Object apply(Object o) {
        ChatPath it = (ChatPath) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        return new com.gartebex.models.ui.ChatPath(it.getPath());
    }

    private LocationMapper() {
    }
}
