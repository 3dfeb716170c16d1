package com.gartebex.repository.impl;

import com.gartebex.model.data.LoyaltyProgram;
import com.gartebex.model.domain.Trip;

import kotlin.z.c.k_2;

/**
 * A mapper which maps a {@link LoyaltyProgram data model} to {@link Trip domain model}
 */
public final class TripMapper implements d.b.a.d.n {
    public static final TripMapper INSTANCE = new TripMapper();

    @Override
    public final Object apply(Object o) {
        LoyaltyProgram it = (LoyaltyProgram) o;
        k_2.e(it, "it");
        k_2.f(it, "<this>");
        // Points are boxed into an Integer for the Trip constructor; id, title, description and
        // image URL are copied unchanged.
        return new Trip(it.getId(), Integer.valueOf(it.getPoints()), it.getTitle(), it.getDescription(), it.getImageUrl());
    }

    private TripMapper() {
    }
}
