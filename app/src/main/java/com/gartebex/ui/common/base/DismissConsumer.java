/*
 * A consumer that ignores its argument and calls DebounceHelper.reset on every invocation, through
 * one shared, stateless instance.
 */
package com.gartebex.ui.common.base;

import com.gartebex.countries.DebounceHelper;

import io.reactivex.rxjava3.functions.Consumer;

public final class DismissConsumer implements Consumer {
  public static final DismissConsumer INSTANCE = new DismissConsumer();

  private DismissConsumer() {
  }

  @Override
  public final void accept(Object disposable) {
    DebounceHelper.reset();
  }
}
