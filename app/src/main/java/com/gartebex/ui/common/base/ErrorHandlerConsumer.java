/*
 * Adapts an optional Kotlin callback to an RxJava Consumer so that values from a stream reach it.
 * A missing callback makes the consumer a silent sink.
 */
package com.gartebex.ui.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerConsumer implements Consumer {
  public final Function1 onError;

  public ErrorHandlerConsumer(Function1 onError) {
    this.onError = onError;
  }

  @Override
  public final void accept(Object throwable) {
    Function1 onError = this.onError;
    // Errors reach onError only when it is non-null; otherwise they vanish.
    if (onError != null) {
      // A null value throws only when a callback is set.
      Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
      onError.invoke(throwable);
    }
  }
}
