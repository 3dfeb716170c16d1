/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer and forwards each item to it. A null
 * function is rejected on the first accept, not at construction.
 */
package com.gartebex.ui.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaConsumer implements Consumer {
  public final Function1 function;

  public LambdaConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object data) {
    Function1 function = this.function;
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(data);
  }
}
