package com.gartebex.repository.impl;

import com.gartebex.model.data.ChatPath;

import kotlin.z.c.k_2;

/**
 * A mapper which maps [com.gartebex.model.data.ChatPath] to [com.gartebex.model.domain.ChatPath].
 */
public final class LocationMapper implements d.b.a.d.n {
    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public final Object apply(Object o) {
        ChatPath it = (ChatPath) o;
        k_2.e(it, "it");
        k_2.f(it, "<this>");
        // Only the path is carried over, into a new domain ChatPath; the data object is not
        // reused.
        return new com.gartebex.model.domain.ChatPath(it.getPath());
    }

    private LocationMapper() {
    }
}
