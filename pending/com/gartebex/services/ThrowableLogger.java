package com.gartebex.services;

import d.b.a.d.f_2;

public final class ThrowableLogger implements f_2 {
  public static final ThrowableLogger INSTANCE = new ThrowableLogger();

  @Override
  public final void accept(Object error) {
    // Assumes every value delivered is a Throwable; anything else throws ClassCastException.
    Throwable throwable = (Throwable) error;
    int tag = GarteBexFirebaseMessagingService.DEFAULT_FLAG;
    k.a.a.b(throwable);
  }

  private ThrowableLogger() {
  }
}
