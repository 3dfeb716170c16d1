/*
 * Passes each value an RxJava stream delivers to an optional Kotlin callback, which is fixed at
 * construction and never replaced.
 */
package com.gartebex.ui.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NullableErrorConsumer implements Consumer {
  public final Function1 onError;

  public NullableErrorConsumer(Function1 onError) {
    this.onError = onError;
  }

  @Override
  public final void accept(Object throwable) {
    Function1 onError = this.onError;
    // A null onError makes this consumer swallow every error without effect.
    if (onError != null) {
      // A null throwable throws here, but only once a callback exists to receive it.
      Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
      onError.invoke(throwable);
    }
  }
}
