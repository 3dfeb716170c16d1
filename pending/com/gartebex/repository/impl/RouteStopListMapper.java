package com.gartebex.repository.impl;

import com.gartebex.model.ModelMappers;
import com.gartebex.model.data.PickupPoint;
import com.gartebex.model.domain.ClientAddress;
import com.gartebex.model.domain.MarkerSelectionState;

import java.util.ArrayList;
import java.util.List;

import kotlin.z.c.k_2;

/**
 * A mapper which maps a list of {@link PickupPoint data model} to {@link MarkerSelectionState domain model}
 */
public final class RouteStopListMapper implements d.b.a.d.n {
    public static final RouteStopListMapper INSTANCE = new RouteStopListMapper();

    @Override
    public final Object apply(Object o) {
        Iterable list = (List) o;
        k_2.e(list, "it");
        // One MarkerSelectionState per pickup point, in input order.
        ArrayList arrayList = new ArrayList(kotlin.v.d_2.c(list, 10));
        for (PickupPoint pickupPoint : (Iterable<PickupPoint>) list) {
            k_2.f(pickupPoint, "<this>");
            ClientAddress address = ModelMappers.toClientAddress(pickupPoint.getAddress());
            com.gartebex.model.data.PointInfo info = pickupPoint.getInfo();
            com.gartebex.model.domain.PointInfo pointInfo;
            // Missing info stays null rather than becoming an empty PointInfo; only title and
            // subtitle are carried over.
            if (info == null) {
                pointInfo = null;
            } else {
                k_2.f(info, "<this>");
                pointInfo = new com.gartebex.model.domain.PointInfo(info.getTitle(), info.getSubtitle());
            }
            // The selection flag is copied from the pickup point, not computed here.
            arrayList.add(new MarkerSelectionState(address, pointInfo, pickupPoint.isSelected()));
        }
        return arrayList;
    }

    private RouteStopListMapper() {
    }
}
