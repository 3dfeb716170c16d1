/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer and passes each item to it. A null
 * function is caught only at the first accept, not at construction.
 */
package com.gartebex.ui.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackConsumer implements Consumer {
  public final Function1 function;

  public CallbackConsumer(Function1 function) {
    this.function = function;
  }

  @Override
  public final void accept(Object data) {
    Function1 function = this.function;
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke(data);
  }
}
