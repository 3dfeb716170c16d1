/*
 * Maps a loyalty program record to a UI Trip, copying its id, title, description and image URL
 * unchanged.
 */
package com.gartebex.repository.impl;

import com.gartebex.model.data.LoyaltyProgram;
import com.gartebex.models.ui.Trip;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mapper which maps a {@link LoyaltyProgram data model} to {@link Trip domain model}
 */
public final class TripMapper implements io.reactivex.rxjava3.functions.Function {
    public static final TripMapper INSTANCE = new TripMapper();

    @Override
    public final Object apply(Object o) {
        LoyaltyProgram it = (LoyaltyProgram) o;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        // Points is read as a primitive int and boxed, so every Trip built here has a non-null
        // points value.
        return new Trip(it.getId(), Integer.valueOf(it.getPoints()), it.getTitle(), it.getDescription(), it.getImageUrl());
    }

    private TripMapper() {
    }
}
