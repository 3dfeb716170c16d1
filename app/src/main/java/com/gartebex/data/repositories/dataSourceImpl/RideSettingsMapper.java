package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.model.AppModels;
import com.gartebex.model.network.RemoteRideSettings;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RideSettingsMapper implements Function<RemoteRideSettings, AppModels.PersonalAccountModel> {

    public static final RideSettingsMapper INSTANCE = new RideSettingsMapper();

    private RideSettingsMapper() {}

    @Override
    public AppModels.PersonalAccountModel apply(RemoteRideSettings it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");

        int radius = it.getRadius();
        // falls back to 12 when the value is not a number
        float zoom = kotlin.text.StringsKt.toFloatOrNull(it.getZoom()) == null ? 12.0F : Float.parseFloat(it.getZoom());
        // The balance, zoom and radius come from the input.
        return new AppModels.PersonalAccountModel(it.getBalance(), zoom, radius);
    }
}
