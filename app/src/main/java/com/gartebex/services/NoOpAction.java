package com.gartebex.services;

public final class NoOpAction implements io.reactivex.rxjava3.functions.Action {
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
