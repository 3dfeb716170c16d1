/*
 * Passes each error an RxJava stream reports to an optional Kotlin callback. When the callback is
 * null, errors are dropped with no effect and no exception.
 */
package com.gartebex.ui.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallbackConsumer implements Consumer {

    public final Function1 onError;

    public ErrorCallbackConsumer(Function1 onError) {
        this.onError = onError;
    }

    @Override
    public final void accept(Object throwable) {
        Function1 onError = this.onError;
        if (onError != null) {
            Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
            onError.invoke(throwable);
        }
    }

}
