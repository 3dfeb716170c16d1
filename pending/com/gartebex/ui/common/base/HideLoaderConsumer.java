package com.gartebex.ui.common.base;

import com.gartebex.countries.DebounceHelper;

import d.b.a.d.f_2;

public final class HideLoaderConsumer implements f_2 {
  public static final HideLoaderConsumer INSTANCE = new HideLoaderConsumer();

  private HideLoaderConsumer() {
  }

  @Override
  public final void accept(Object disposable) {
    // Ignores its argument and calls DebounceHelper.reset() for every value received.
    DebounceHelper.reset();
  }
}
