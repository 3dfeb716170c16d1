/*
 * Stateless singleton RxJava Function that builds a CategoryModel from the data of a
 * RemoteUserResponse. The Kotlin null checks make a null input throw before any mapping happens.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.model.network.RemoteUserResponse;
import com.gartebex.models.ui.CategoryModel;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteModelMapper implements Function<RemoteUserResponse, CategoryModel> {

    public static final RemoteModelMapper INSTANCE = new RemoteModelMapper();

    private RemoteModelMapper() {}

    @Override
    public CategoryModel apply(RemoteUserResponse it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<this>");
        return new CategoryModel(it.getData());
    }
}
