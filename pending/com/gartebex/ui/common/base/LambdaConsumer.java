package com.gartebex.ui.common.base;

import d.b.a.d.f_2;

import kotlin.z.b.l;
import kotlin.z.c.k_2;

public final class LambdaConsumer implements f_2 {
  public final l function;

  public LambdaConsumer(l function) {
    this.function = function;
  }

  @Override
  public final void accept(Object data) {
    l function = this.function;
    k_2.f(function, "$tmp0");
    // Each item is forwarded as is; the function's return value is discarded.
    function.invoke(data);
  }
}
