/*
 * An error consumer that logs each throwable it receives through Timber at error level. Its single
 * shared instance holds no state.
 */
package com.gartebex.services;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThrowableLogger implements Consumer {
  public static final ThrowableLogger INSTANCE = new ThrowableLogger();

  @Override
  public final void accept(Object error) {
    Throwable throwable = (Throwable) error;
    timber.log.Timber.e(throwable);
  }

  private ThrowableLogger() {
  }
}
