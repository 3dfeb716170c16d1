package com.gartebex.ui.common.base;

import d.b.a.d.f_2;

import kotlin.z.b.l;
import kotlin.z.c.k_2;

public final class CallbackConsumer implements f_2 {
  public final l function;

  public CallbackConsumer(l function) {
    this.function = function;
  }

  @Override
  public final void accept(Object data) {
    l function = this.function;
    k_2.f(function, "$tmp0");
    // Every value is passed through unchanged; the result of function is ignored.
    function.invoke(data);
  }
}
