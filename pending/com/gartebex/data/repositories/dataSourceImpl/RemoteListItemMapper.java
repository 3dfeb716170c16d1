package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.p.e.RemoteItemResponse;
import com.gartebex.p.g.FirstScreenInfo;

import d.b.a.d.n;

import kotlin.z.c.k_2;

/**
 * A stateless singleton. Each call builds a new FirstScreenInfo from getData() alone, and no other
 * accessor is read.
 */
public final class RemoteListItemMapper implements n<RemoteItemResponse, FirstScreenInfo> {

    public static final RemoteListItemMapper INSTANCE = new RemoteListItemMapper();

    private RemoteListItemMapper() {}

    @Override
    public FirstScreenInfo apply(RemoteItemResponse it) {
        k_2.e(it, "it");
        k_2.f(it, "<this>");
        return new FirstScreenInfo(it.getData());
    }
}
