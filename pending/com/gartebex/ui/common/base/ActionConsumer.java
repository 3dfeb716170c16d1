package com.gartebex.ui.common.base;

import d.b.a.d.f_2;

import kotlin.z.b.l;
import kotlin.z.c.k_2;

public final class ActionConsumer implements f_2 {
  public final l action;

  public ActionConsumer(l action) {
    this.action = action;
  }

  @Override
  public final void accept(Object data) {
    l action = this.action;
    k_2.f(action, "$action");
    // Forwards each item to action and drops whatever the action returns.
    action.invoke(data);
  }
}
