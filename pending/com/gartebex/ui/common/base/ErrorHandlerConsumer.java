package com.gartebex.ui.common.base;

import d.b.a.d.f_2;

import kotlin.z.b.l;
import kotlin.z.c.k_2;

public final class ErrorHandlerConsumer implements f_2 {
  public final l onError;

  public ErrorHandlerConsumer(l onError) {
    this.onError = onError;
  }

  @Override
  public final void accept(Object throwable) {
    l onError = this.onError;
    // Errors reach onError only when it is non-null; otherwise they vanish.
    if (onError != null) {
      k_2.e(throwable, "throwable");
      onError.invoke(throwable);
    }
  }
}
