/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. Each received item is passed to the
 * function, and its return value is discarded.
 */
package com.gartebex.ui.common.base;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumer implements Consumer {
  public final Function1 action;

  public ActionConsumer(Function1 action) {
    this.action = action;
  }

  @Override
  public final void accept(Object data) {
    Function1 action = this.action;
    Intrinsics.checkNotNullParameter(action, "$action");
    action.invoke(data);
  }
}
