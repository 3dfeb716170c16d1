package com.gartebex.services;

public final class NoOpAction implements d.b.a.d.a {
  public static final NoOpAction INSTANCE = new NoOpAction();

  /**
   * Completes immediately with no side effect besides a static field read.
   */
  @Override
  public final void run() {
    int tag = GarteBexFirebaseMessagingService.DEFAULT_FLAG;
  }

  private NoOpAction() {
  }
}
