package com.gartebex.ui.common.base;

import d.b.a.d.f_2;

import kotlin.z.b.l;
import kotlin.z.c.k_2;

public final class ErrorCallbackConsumer implements f_2 {

    public final l onError;

    public ErrorCallbackConsumer(l onError) {
        this.onError = onError;
    }

    @Override
    public final void accept(Object throwable) {
        l onError = this.onError;
        // With no onError supplied, errors are dropped here instead of being rethrown or logged.
        if (onError != null) {
            k_2.e(throwable, "throwable");
            onError.invoke(throwable);
        }
    }

}
