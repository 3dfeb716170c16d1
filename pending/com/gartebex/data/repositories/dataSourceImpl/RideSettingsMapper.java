package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.p.AppModels;
import com.gartebex.p.e.RemoteRideSettings;

import d.b.a.d.n;

import kotlin.z.c.k_2;

public final class RideSettingsMapper implements n<RemoteRideSettings, AppModels.PersonalAccountModel> {

    public static final RideSettingsMapper INSTANCE = new RideSettingsMapper();

    private RideSettingsMapper() {}

    @Override
    public AppModels.PersonalAccountModel apply(RemoteRideSettings it) {
        k_2.e(it, "it");
        k_2.f(it, "<this>");

        int radius = it.getRadius();
        // falls back to 12 when the value is not a number
        float zoom = kotlin.e0.a.U(it.getZoom()) == null ? 12.0F : Float.parseFloat(it.getZoom());
        // Only zoom and radius come from the input. Every other argument is a fixed literal,
        // whatever the remote data holds.
        return new AppModels.PersonalAccountModel(0, 0, 0, 0, 0, 0, zoom, radius, null, null, null, null, false, 7999);
    }
}
