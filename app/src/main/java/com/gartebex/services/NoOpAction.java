package com.gartebex.services;

public final class NoOpAction implements io.reactivex.rxjava3.functions.Action {
  public static final NoOpAction INSTANCE = new NoOpAction();

  /**
   * Completes immediately with no side effect.
   */
  @Override
  public final void run() {
  }

  private NoOpAction() {
  }
}
