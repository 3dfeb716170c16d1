/*
 * Adapts a no-argument Kotlin function to an RxJava Action, so a stored callback can run wherever
 * RxJava expects an Action.
 */
package com.gartebex.ui.common.base;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements io.reactivex.rxjava3.functions.Action {
  public final kotlin.jvm.functions.Function0 action;

  public ActionRunnable(kotlin.jvm.functions.Function0 action) {
    this.action = action;
  }

  @Override
  public final void run() {
    kotlin.jvm.functions.Function0 action = this.action;
    // A null action fails here, before anything is invoked.
    Intrinsics.checkNotNullParameter(action, "$tmp0");
    // Runs the stored action synchronously on the calling thread.
    action.invoke();
  }
}
