package com.gartebex.ui.common.base;

import kotlin.z.c.k_2;

public final class ActionRunnable implements d.b.a.d.a {
  public final kotlin.z.b.a action;

  public ActionRunnable(kotlin.z.b.a action) {
    this.action = action;
  }

  @Override
  public final void run() {
    kotlin.z.b.a action = this.action;
    k_2.f(action, "$tmp0");
    // Runs the stored action synchronously on the calling thread.
    action.invoke();
  }
}
