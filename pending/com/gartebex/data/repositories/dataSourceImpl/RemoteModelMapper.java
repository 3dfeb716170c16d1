package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.p.e.RemoteUserResponse;
import com.gartebex.p.g.CategoryModel;

import d.b.a.d.n;

import kotlin.z.c.k_2;

/**
 * A stateless singleton. Each call wraps the response's getData() in a new CategoryModel and reads
 * nothing else.
 */
public final class RemoteModelMapper implements n<RemoteUserResponse, CategoryModel> {

    public static final RemoteModelMapper INSTANCE = new RemoteModelMapper();

    private RemoteModelMapper() {}

    @Override
    public CategoryModel apply(RemoteUserResponse it) {
        k_2.e(it, "it");
        k_2.f(it, "<this>");
        return new CategoryModel(it.getData());
    }
}
