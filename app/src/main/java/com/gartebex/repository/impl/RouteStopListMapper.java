/*
 * Turns a list of pickup points into marker selection states and keeps the input order. Each
 * point's address goes through AddressMappers.toClientAddress. Its optional info becomes a domain
 * PointInfo holding the title and subtitle, and its selected flag is copied unchanged.
 */
package com.gartebex.repository.impl;

import com.gartebex.models.AddressMappers;
import com.gartebex.model.network.PickupPoint;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.domain.model.MarkerSelectionState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mapper which maps a list of {@link PickupPoint data model} to {@link MarkerSelectionState domain model}
 */
public final class RouteStopListMapper implements io.reactivex.rxjava3.functions.Function {
    public static final RouteStopListMapper INSTANCE = new RouteStopListMapper();

    @Override
    public final Object apply(Object o) {
        Iterable list = (List) o;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The capacity is sized to the input list, because collectionSizeOrDefault uses 10 only
        // when the iterable is not a collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PickupPoint pickupPoint : (Iterable<PickupPoint>) list) {
            Intrinsics.checkNotNullParameter(pickupPoint, "<this>");
            ClientAddress address = AddressMappers.toClientAddress(pickupPoint.getAddress());
            com.gartebex.model.network.PointInfo info = pickupPoint.getInfo();
            com.gartebex.domain.model.PointInfo pointInfo;
            // A point without info yields a marker whose PointInfo is null, not one with an empty
            // title and subtitle.
            if (info == null) {
                pointInfo = null;
            } else {
                Intrinsics.checkNotNullParameter(info, "<this>");
                pointInfo = new com.gartebex.domain.model.PointInfo(info.getTitle(), info.getSubtitle());
            }
            arrayList.add(new MarkerSelectionState(address, pointInfo, pickupPoint.isSelected()));
        }
        return arrayList;
    }

    private RouteStopListMapper() {
    }
}
