/*
 * A consumer that ignores its argument and calls DebounceHelper.reset on every invocation. It has
 * one shared, stateless instance.
 */
package com.gartebex.ui.common.base;

import com.gartebex.countries.DebounceHelper;

import io.reactivex.rxjava3.functions.Consumer;

public final class ActionDismissConsumer implements Consumer {
  public static final ActionDismissConsumer INSTANCE = new ActionDismissConsumer();

  private ActionDismissConsumer() {
  }

  @Override
  public final void accept(Object disposable) {
    DebounceHelper.reset();
  }
}
