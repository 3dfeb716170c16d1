/*
 * Stateless singleton RxJava Function that wraps the data of a RemoteItemResponse in a new
 * FirstScreenInfo. A null input throws in the Kotlin null checks before any mapping happens.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.model.network.RemoteItemResponse;
import com.gartebex.models.ui.FirstScreenInfo;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteListItemMapper implements Function<RemoteItemResponse, FirstScreenInfo> {

    public static final RemoteListItemMapper INSTANCE = new RemoteListItemMapper();

    private RemoteListItemMapper() {}

    @Override
    public FirstScreenInfo apply(RemoteItemResponse it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        return new FirstScreenInfo(it.getData());
    }
}
