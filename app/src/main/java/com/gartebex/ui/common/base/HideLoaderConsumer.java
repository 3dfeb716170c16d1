/*
 * Ignores the value it is given and resets DebounceHelper each time it is called. The single
 * instance carries no state.
 */
package com.gartebex.ui.common.base;

import com.gartebex.countries.DebounceHelper;

import io.reactivex.rxjava3.functions.Consumer;

public final class HideLoaderConsumer implements Consumer {
  public static final HideLoaderConsumer INSTANCE = new HideLoaderConsumer();

  private HideLoaderConsumer() {
  }

  @Override
  public final void accept(Object disposable) {
    DebounceHelper.reset();
  }
}
