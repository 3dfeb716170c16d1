package com.gartebex.ui.common.base;

import com.gartebex.countries.DebounceHelper;

import d.b.a.d.f_2;

public final class ActionDismissConsumer implements f_2 {
  public static final ActionDismissConsumer INSTANCE = new ActionDismissConsumer();

  private ActionDismissConsumer() {
  }

  @Override
  public final void accept(Object disposable) {
    // Ignores the disposable; only the static DebounceHelper.reset() is called.
    DebounceHelper.reset();
  }
}
